/*
 * Holds a money value with a Double amount and a Currency, plus an optional net amount, tax amount
 * and tax rate. It maps to JSON and passes as a Parcelable. writeToParcel writes the amount and
 * the Currency first. For each optional field it then writes an int flag, 0 when absent and 1 when
 * present, and writes the value only when it is present.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmountCurrencyTax(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "netAmount") val netAmount: Double? = null,
    @Json(name = "taxAmount") val taxAmount: Double? = null,
    @Json(name = "taxRate") val taxRate: TaxRateInfo? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        currency.writeToParcel(parcel, flags)
        // Without the flag, the reader could not tell a missing value from the next field's data.
        // For example, a null netAmount writes only 0, and the reader then skips readDouble for
        // it.
        if(netAmount == null){
           parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(netAmount)
        }
        if(taxAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(taxAmount)
        }
        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // presence flag
            taxRate.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountCurrencyTax> = Creator()
    }

    class Creator : Parcelable.Creator<AmountCurrencyTax> {
        override fun createFromParcel(parcel: Parcel): AmountCurrencyTax {
            // The argument order matches the write order: amount, then currency, then flag and
            // value pairs for netAmount, taxAmount and taxRate.
            return AmountCurrencyTax(
                    parcel.readDouble(),
                    Currency.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else parcel.readDouble(),
                    if (parcel.readInt() == 0) null
                    else parcel.readDouble(),
            if (parcel.readInt() == 0) null
            else TaxRateInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AmountCurrencyTax?> {
            return arrayOfNulls(size)
        }
    }
}
