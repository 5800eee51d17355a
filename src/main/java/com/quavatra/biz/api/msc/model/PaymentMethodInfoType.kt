/*
 * Lists the payment-method kinds. Each constant uses the same uppercase string as its JSON name,
 * its value and its toString. decode maps a constant or a case-insensitive string to a constant,
 * and encode turns a constant into its string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payment methods
 */

@JsonClass(generateAdapter = false)
enum class PaymentMethodInfoType(val value: kotlin.String) {
    @Json(name = "BANK") BANK("BANK"),
    @Json(name = "CARD") CARD("CARD"),
    @Json(name = "CREDIT_ACCOUNT") CREDIT_ACCOUNT("CREDIT_ACCOUNT"),
    @Json(name = "INVOICE") INVOICE("INVOICE"),
    @Json(name = "PAYPAL") PAYPAL("PAYPAL");

    /**
     * decode compares against this result, so changing it changes which inputs decode accepts.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matching happens either by equality with a constant or by comparing lowercased strings.
         * For example, "paypal" gives PAYPAL, while "visa" or null gives null.
         */
        fun decode(data: Any?): PaymentMethodInfoType? {
            var res: PaymentMethodInfoType? = null
            data?.let {
                val low = it.toString().lowercase()
                values().find {
                    data == it || low == it.toString().lowercase()
                }?.let {
                    res = it
                }

            }
            return res
        }

        fun encode(data: Any?): String? {
            // Any input that is not a constant, strings included, yields null.
            return if (data is com.quavatra.biz.api.msc.model.PaymentMethodInfoType) data.toString() else null
        }
    }
}
