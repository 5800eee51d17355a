/*
 * Lists the time spans DAY, WEEK, MONTH and YEAR, each carrying the same text as its JSON name.
 * toString returns that text, and decode and encode convert between loose input values and the
 * constants.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@Suppress("NOTHING_TO_INLINE")
enum class GalsaLiaDataInterval(
    val value: String
) {
    @Json(name = "DAY") DAY("DAY"),
    @Json(name = "WEEK") WEEK("WEEK"),
    @Json(name = "MONTH") MONTH("MONTH"),
    @Json(name = "YEAR") YEAR("YEAR");

    override fun toString(): String =
        value

    companion object {

        /**
         * Matches either the constant itself or any value whose toString equals a constant's text
         * ignoring case, so "week" gives WEEK; null or an unmatched value gives null.
         */
        fun decode(data: Any?): GalsaLiaDataInterval? {
            val dataStr = data?.toString()?.lowercase()
            return if (data != null) GalsaLiaDataInterval.values().firstOrNull {
                data == it || dataStr == it.toString().lowercase()
            } else null
        }

        /**
         * Only actual constants encode; strings and other types give null.
         */
        fun encode(data: Any?): String? =
            if (data is GalsaLiaDataInterval) data.toString() else null
    }
}
