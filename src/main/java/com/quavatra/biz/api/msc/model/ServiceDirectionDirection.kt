/*
 * Names the two travel directions, FORWARDS and BACKWARDS. toString returns the wire string that
 * decode and encode compare against.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ServiceDirectionDirection (val value: String) {
    @Json(name = "FORWARDS") FORWARDS("FORWARDS"),
    @Json(name = "BACKWARDS") BACKWARDS("BACKWARDS");
    override fun toString(): String {
        return value
    }

    companion object {

        fun decode(data: Any?): ServiceDirectionDirection? {
            if (data != null) {
                val name = data.toString().lowercase(Locale.ROOT)
                return entries.find { data == it || it.toString().lowercase(Locale.ROOT) == name }
            }
            return null
        }



        /**
         * Only a ServiceDirectionDirection constant yields text. A plain String such as "FORWARDS"
         * gives null, and so does null.
         */
        fun encode(data: Any?): String? {
            if(data is ServiceDirectionDirection) {
                return data.toString()
            }
            return null
        }

    }

}
