package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: LOW,MEDIUM,HIGH
 */
@JsonClass(generateAdapter = false)
enum class AvailabilityProbability(val value: kotlin.String) {
    @Json(name = "LOW")
    LOW("LOW"),
    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),
    @Json(name = "HIGH")
    HIGH("HIGH");

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode returns the serialized value via toString, e.g. "MEDIUM". Any
     * non-AvailabilityProbability input yields null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AvailabilityProbability) "$data" else null

        /**
         * Returns a valid [AvailabilityProbability] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AvailabilityProbability? = data?.let {
            // Matching ignores case, so "low" and "Low" both give LOW. A non-string is compared by
            // its toString, and an unknown value gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull {
                it == data || "$it".lowercase() == normalizedData
            }
        }
    }
}
