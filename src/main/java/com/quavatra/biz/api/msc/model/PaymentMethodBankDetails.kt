/*
 * Holds a bank account payment method: holder, IBAN and two optional fields. Moshi reads and
 * writes it as JSON through the generated adapter, and Android can pass it in a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order, since a Parcel is
 * read back in the order it was written.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodBankDetails(
    @Json(name = "holder") val holder: String,
    @Json(name = "iban") val iban: String,
    @Json(name = "bic") val bic: String? = null,
    @Json(name = "bank") val bank: String? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holder)
        parcel.writeString(iban)
        parcel.writeString(bic)
        parcel.writeString(bank)
    }

    class Creator : Parcelable.Creator<PaymentMethodBankDetails> {
        /**
         * holder and iban are always written from non-null values, so the !! holds for parcels
         * written by writeToParcel, while bic and bank may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethodBankDetails(
            holder = parcel.readString()!!,
            iban = parcel.readString()!!,
            bic = parcel.readString(),
            bank = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodBankDetails>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodBankDetails> = Creator()
    }
}
