package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: SMALL,MEDIUM,LARGE
 */
@JsonClass(generateAdapter = false)
enum class BaggageAllowance(val value: kotlin.String) {
    @Json(name = "SMALL")
    SMALL("SMALL"),
    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),
    @Json(name = "LARGE")
    LARGE("LARGE");

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode returns the serialized value via toString, e.g. "SMALL". Input of any other type
     * yields null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is BaggageAllowance) "$data" else null

        /**
         * Returns a valid [BaggageAllowance] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): BaggageAllowance? = data?.let {
            // Matching ignores case, so "large" gives LARGE. A non-string is compared by its
            // toString, and an unmatched value such as "XL" gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull {
                it == data || "$it".lowercase() == normalizedData
            }
        }
    }
}
