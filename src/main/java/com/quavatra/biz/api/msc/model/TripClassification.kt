package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Trip Classification
 *
 * Values: COMMUTE, BUSINESS, PRIVATE
 */
@JsonClass(generateAdapter = false)
enum class TripClassification(val value: String) {
    @Json(name = "COMMUTE") COMMUTE("COMMUTE"),
    @Json(name = "BUSINESS") BUSINESS("BUSINESS"),
    @Json(name = "PRIVATE") PRIVATE("PRIVATE");

    /**
     * Returns [value] instead of the enum constant's name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TripClassification) "$data" else null

        /**
         * Returns a valid [TripClassification] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TripClassification? = data?.let {
            // Matching is case-insensitive on the string form, so "commute" gives COMMUTE; input
            // that matches no value gives null.
            val normalizedInput = it.toString().lowercase()
            values().firstOrNull { value ->
                it == value || normalizedInput == "$value".lowercase()
            }
        }
    }
}
