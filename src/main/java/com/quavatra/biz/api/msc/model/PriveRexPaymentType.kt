package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payment type
 *
 * Values: PAY_ON_SITE, INVOICE
 */

@JsonClass(generateAdapter = false)
enum class PriveRexPaymentType(val value: String) {
    @Json(name = "PAY_ON_SITE") PAY_ON_SITE("PAY_ON_SITE"),
    @Json(name = "INVOICE") INVOICE("INVOICE");

    /**
     * toString returns the wire value, so encode(INVOICE) yields "INVOICE".
     */
    override fun toString(): String = value



    companion object {
        /**
         * Converts the provided data to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is PriveRexPaymentType) "$data" else null

        /**
         * Returns a valid [PriveRexPaymentType] for [data], null otherwise.
         */
        fun decode(data: Any?): PriveRexPaymentType? = data?.let {
            // The match ignores case, so "invoice" decodes to INVOICE. Input that matches nothing,
            // or null, gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
