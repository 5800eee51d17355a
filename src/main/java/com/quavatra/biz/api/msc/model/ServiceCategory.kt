/*
 * Lists the four service categories with their JSON wire strings, and decode and encode convert
 * loosely between values and constants.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ServiceCategory (val value: String) {
    @Json(name = "OPERATED") OPERATED("OPERATED"),
    @Json(name = "SHARING") SHARING("SHARING"),
    @Json(name = "RENTAL") RENTAL("RENTAL"),
    @Json(name = "POOLING") POOLING("POOLING");
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Matches a constant itself, or any value whose text equals a wire string ignoring case,
         * so "rental" gives RENTAL. Null input or no match gives null.
         */
        fun decode(data: Any?): ServiceCategory? {
            if (data != null) {
                val name = data.toString().lowercase(Locale.ROOT)
                return entries.find { data == it || it.toString().lowercase(Locale.ROOT) == name }
            }
            return null
        }



        fun encode(data: Any?): String? {
            if(data is ServiceCategory) {
                return data.toString()
            }
            return null
        }

    }


}
