/*
 * Lists the six allowed values of an authorization state, each carrying the string it is written
 * as. Moshi matches JSON by the @Json names, while decode and encode give a separate path that
 * matches input without regard to case.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enum for encoding "state" property values.
 *
 * @param value The string representation of the enum constant. This is the value that will be serialized/deserialized.
 */
@JsonClass(generateAdapter = false)
enum class PriveRexTicketAuthorizationState(val value: String) {
    @Json(name = "FUTURE_AUTOMATIC_VALIDATION")
    FUTURE_AUTOMATIC_VALIDATION(value = "FUTURE_AUTOMATIC_VALIDATION"),

    @Json(name = "FUTURE_MANUAL_VALIDATION")
    FUTURE_MANUAL_VALIDATION(value = "FUTURE_MANUAL_VALIDATION"),

    @Json(name = "VALID")
    VALID(value = "VALID"),

    @Json(name = "EXPIRED")
    EXPIRED(value = "EXPIRED"),

    @Json(name = "NOT_YET_VALID")
    NOT_YET_VALID(value = "NOT_YET_VALID"),

    @Json(name = "ACTIVE")
    ACTIVE(value = "ACTIVE");

    companion object {
        /**
         * Returns null for null input or when nothing matches. A constant passes through
         * unchanged. Any other input is lowercased and compared with each constant's lowercased
         * toString, so "valid" and "Valid" both give VALID.
         */
        fun decode(data: Any?): PriveRexTicketAuthorizationState? {
            return if (data == null) {
                null
            } else {
                val localData = data.toString().lowercase()
                entries.firstOrNull { v ->
                    (data == v || v.toString().lowercase() == localData)
                }
            }
        }

        /**
         * Gives the wire string for a constant, for example VALID gives "VALID", and null for
         * anything else, strings included.
         */
        fun encode(data: Any?): String? {
            return if (data !is PriveRexTicketAuthorizationState) null else data.toString()
        }
    }

    /**
     * decode and encode depend on toString returning value.
     */
    override fun toString(): String = value
}
