/*
 * Holds a PayPal email for a payment method and lets it travel as Moshi JSON, as a Java-serialized
 * object or inside an Android Parcel, where the single string is written and then read back from
 * the same position.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodPayPalDetails(
        @Json(name = "email") val email: String
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodPayPalDetails> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMethodPayPalDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodPayPalDetails {
            // The !! throws if the parcel holds a null string at this position, so email stays
            // non-null.
            return PaymentMethodPayPalDetails(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethodPayPalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
