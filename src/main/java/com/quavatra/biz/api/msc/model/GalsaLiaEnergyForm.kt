/*
 * Lists the supply kinds COLD_WATER, HOT_WATER, GAS and ELECTRICITY, each carrying its JSON name
 * as text. toString returns that text, and decode and encode convert between loose input values
 * and the constants.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@Suppress("NOTHING_TO_INLINE")
enum class GalsaLiaEnergyForm(
    val value: String
) {
    @Json(name = "COLD_WATER") COLD_WATER("COLD_WATER"),
    @Json(name = "HOT_WATER") HOT_WATER("HOT_WATER"),
    @Json(name = "GAS") GAS("GAS"),
    @Json(name = "ELECTRICITY") ELECTRICITY("ELECTRICITY");

    override fun toString(): String =
        value

    companion object {

        /**
         * Matches either the constant itself or any value whose toString equals a constant's text
         * ignoring case, so "hot_water" gives HOT_WATER; null or an unmatched value gives null.
         */
        fun decode(data: Any?): GalsaLiaEnergyForm? {
            val dataStr = data?.toString()?.lowercase()
            return if (data != null) GalsaLiaEnergyForm.values().firstOrNull {
                data == it || dataStr == it.toString().lowercase()
            } else null
        }

        fun encode(data: Any?): String? =
            if (data is GalsaLiaEnergyForm) data.toString() else null
    }
}
