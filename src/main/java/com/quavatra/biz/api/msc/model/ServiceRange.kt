/*
 * Enumerates five service ranges, from LOCAL to INTERNATIONAL, each serialized under its own name.
 * toString returns that name for decode and encode.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ServiceRange (val value: String) {
    @Json(name = "LOCAL") LOCAL("LOCAL"),
    @Json(name = "COMMUTER") COMMUTER("COMMUTER"),
    @Json(name = "REGIONAL") REGIONAL("REGIONAL"),
    @Json(name = "LONG_DISTANCE") LONG_DISTANCE("LONG_DISTANCE"),
    @Json(name = "INTERNATIONAL") INTERNATIONAL("INTERNATIONAL");
    override fun toString(): String {
        return value
    }

    companion object {

        fun decode(data: Any?): ServiceRange? {
            if (data != null) {
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device locale, and "long_distance" finds LONG_DISTANCE.
                val name = data.toString().lowercase(Locale.ROOT)
                return entries.find { data == it || it.toString().lowercase(Locale.ROOT) == name }
            }
            return null
        }



        fun encode(data: Any?): String? {
            if(data is ServiceRange) {
                return data.toString()
            }
            return null
        }

    }

}
