/*
 * Lists the accepted payment options, each serialized by Moshi under the same name as its value
 * string, which toString returns. decode maps an option, or any object whose text matches a value
 * ignoring case, back to an option, and encode turns an option into its value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class PaymentOption(val value: String) {
    @Json(name = "CASH")
    CASH("CASH"),
    @Json(name = "MAESTRO")
    MAESTRO("MAESTRO"),
    @Json(name = "VISA")
    VISA("VISA"),
    @Json(name = "MASTER_CARD")
    MASTER_CARD("MASTER_CARD"),
    @Json(name = "AMERICAN_EXPRESS")
    AMERICAN_EXPRESS("AMERICAN_EXPRESS"),
    @Json(name = "DINERS_CLUB")
    DINERS_CLUB("DINERS_CLUB"),
    @Json(name = "PAYPAL")
    PAYPAL("PAYPAL"),
    @Json(name = "PAYSAFE_CARD")
    PAYSAFE_CARD("PAYSAFE_CARD"),
    @Json(name = "V_PAY")
    V_PAY("V_PAY"),
    @Json(name = "BARCLAYS")
    BARCLAYS("BARCLAYS"),
    @Json(name = "PREPAID_CARD")
    PREPAID_CARD("PREPAID_CARD");

    override fun toString(): String = value

    companion object {
        // Matches the option itself or its value, ignoring case
        fun decode(data: Any?): PaymentOption? = data?.let {
            val realEnum = data.toString().lowercase(Locale.ROOT)
            // For example "visa" or "Visa" yields VISA; null input or text that matches no value
            // gives null.
            values().firstOrNull { data === it || it.toString().lowercase(Locale.ROOT) == realEnum }
        }

        fun encode(data: Any?) = (data as? PaymentOption)?.toString()
    }
}
