/*
 * Lists the kinds a situation can have. Each constant's JSON name equals its value, so Moshi's
 * enum handling and encode produce the same strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@Suppress("unused")
@JsonClass(generateAdapter = false)
enum class SituationType(val value: String) {

    @Json(name = "AIR_QUALITY") AIR_QUALITY("AIR_QUALITY"),
    @Json(name = "CANCELED") CANCELED("CANCELED"),
    @Json(name = "MESSAGE") MESSAGE("MESSAGE"),
    @Json(name = "PARTIALLY_CANCELED") PARTIALLY_CANCELED("PARTIALLY_CANCELED"),
    @Json(name = "TOLLING") TOLLING("TOLLING"),
    @Json(name = "TRAFFIC") TRAFFIC("TRAFFIC"),
    @Json(name = "WEATHER") WEATHER("WEATHER");

    /**
     * Returning value makes encode output, and the comparison in decode, use the wire string.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Anything that is not a SituationType, null included, encodes to null.
         */
        fun encode(data: Any?): String? {
            return (data as? SituationType)?.toString()
        }

        // Matches the constant itself or its value, ignoring case
        fun decode(data: Any?): SituationType? {
            if (data != null)
                // The comparison goes through toString, so a String such as "traffic" or "Traffic"
                // yields TRAFFIC. Null input or no match returns null.
                for (v in values()) if (data == v || data.toString().lowercase(Locale.ROOT) ==
                        v.toString().lowercase(Locale.ROOT)) return v
            return null
        }
    }
}
