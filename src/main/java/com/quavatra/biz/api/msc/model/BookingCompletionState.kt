package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * COMPLETED, CANCELLED
 * Values: COMPLETED,CANCELLED
 */

@JsonClass(generateAdapter = false)
enum class BookingCompletionState (val value: kotlin.String) {

    @Json(name = "COMPLETED")
    COMPLETED("COMPLETED"),

    @Json(name = "CANCELLED")
    CANCELLED("CANCELLED");

    /**
     * Returns [value] instead of the enum constant's name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is BookingCompletionState) "$data" else null

        /**
         * Returns a valid [BookingCompletionState] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): BookingCompletionState? = data?.let {
            // Matching ignores case, so "cancelled" yields CANCELLED. An enum constant passed
            // directly also matches. Anything else, or null, yields null.
            val normalizedEnumValue = "$it".lowercase(Locale.ROOT)
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase(Locale.ROOT)
            }
        }
    }
}
