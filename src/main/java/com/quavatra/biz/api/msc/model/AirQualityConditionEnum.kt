package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the air quality condition enumeration.
 *
 */
@JsonClass(generateAdapter = false)
enum class AirQualityConditionEnum (val value: String) {
    @Json(name = "VERY_GOOD") VERY_GOOD ("VERY_GOOD"),
    @Json(name = "GOOD") GOOD ("GOOD"),
    @Json(name = "PRE_WARNING") PRE_WARNING ("PRE_WARNING"),
    @Json(name = "WARNING") WARNING ("WARNING"),
    @Json(name = "ALERT") ALERT ("ALERT"),
    @Json(name = "EXTREME_ALERT") EXTREME_ALERT ("EXTREME_ALERT");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Decodes the value to the corresponding enum type.
         *
         * @param data Value to be decoded to the enum type.
         * @return Constant of Enum type.
         */
        fun decode(data: Any?): AirQualityConditionEnum? {
            // Accepts an enum instance, or any value whose toString matches a constant's value
            // ignoring case; for example, "good" gives GOOD. Null input or no match gives null.
            if (data != null) {
                val v = data.toString().lowercase()
                for (e in AirQualityConditionEnum.values()) {
                    if (data == e || e.toString().lowercase() == v) {
                        return e
                    }
                }
            }
            return null
        }

        /**
         * Encodes the value to the corresponding String type.
         *
         * @param data The data to be encoded to the String type.
         * @return The encoded value as the String type.
         */
        fun encode(data: Any?): String? {
            // Only enum instances encode. A String such as "GOOD" returns null.
            if (data is AirQualityConditionEnum) {
                return data.toString()
            }
            return null
        }
    }
}
