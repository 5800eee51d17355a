/*
 * Holds a card payment method: last four digits, brand and two optional fields. Moshi maps it to
 * JSON through the generated adapter, and Android can pass it in a Parcel. The brand goes into the
 * Parcel as its enum constant name and is restored with Brand.valueOf. For that reason
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodCardDetails(
    @Json(name = "last4") val last4: String,
    @Json(name = "brand") val brand: Brand,
    @Json(name = "holder") val holder: String? = null,
    @Json(name = "expiry") val expiry: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(last4)
        parcel.writeString(brand.name)
        parcel.writeString(holder)
        parcel.writeString(expiry)
    }

    @JsonClass(generateAdapter = false)
    enum class Brand(val value: String) {
        @Json(name = "AMEX") AMEX("AMEX"),
        @Json(name = "MASTERCARD") MASTERCARD("MASTERCARD"),
        @Json(name = "VISA") VISA("VISA"),
        @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN"),
    }

    class Creator : Parcelable.Creator<PaymentMethodCardDetails> {
        override fun createFromParcel(parcel: Parcel) = PaymentMethodCardDetails(
            last4 = parcel.readString()!!,
            brand = Brand.valueOf(parcel.readString()!!),
            holder = parcel.readString(),
            expiry = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodCardDetails>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodCardDetails> = Creator()
    }
}
