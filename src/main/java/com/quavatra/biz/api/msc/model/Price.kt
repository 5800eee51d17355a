/*
 * A price with its currency, an estimate flag and optional net amount, tax amount and tax rate,
 * read from and written to JSON by Moshi and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one field order, and the two must change
 * together. Each nullable field is preceded by an int presence flag: 0 means null, 1 means the
 * value follows.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Price(

        @param:Json(name = "amount")
        val amount: Double,

        @param:Json(name = "currency")
        val currency: Currency,

        @param:Json(name = "isEstimated")
        val isEstimated: Boolean = false,

        @param:Json(name = "netAmount")
        val netAmount: Double? = null,
        @param:Json(name = "taxAmount")
        val taxAmount: Double? = null,

        @param:Json(name = "taxRate")
        val taxRate: TaxRateInfo? = null

) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes amount, then the currency's own parcel data, then isEstimated, then netAmount,
     * taxAmount and taxRate, each behind its flag. For example, netAmount = null and taxAmount =
     * 2.5 give 0, then 1 followed by 2.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount);
        currency.writeToParcel(parcel, flags)
        // Parcel has no boolean slot used here, so the flag travels as 1 or 0. The reader treats
        // any non-zero value as true.
        parcel.writeInt(if (isEstimated) 1 else 0)

        if (netAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netAmount)
        }
        if (taxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxAmount)
        }

        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxRate.writeToParcel(parcel, flags)
        }

    }

    @Suppress("DEPRECATION")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order
            // exactly. Each readInt flag decides whether the next value is read or null is passed.
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(
                        parcel.readDouble(),
                        Currency.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,

                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else TaxRateInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

}
