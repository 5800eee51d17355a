/*
 * Holds a money value made of a BigDecimal amount and a Currency. It maps to JSON by field name
 * and passes between Android components as a Parcelable. The amount is written to the parcel as a
 * Serializable, and the Currency then writes its own fields.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AmountCurrency(
    @Json(name = "amount")  val amount: BigDecimal,
    @Json(name = "currency") val currency: Currency
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        currency.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountCurrency> = Creator()
    }

    class Creator : Parcelable.Creator<AmountCurrency> {
        override fun createFromParcel(parcel: Parcel): AmountCurrency {
            // Reads must follow the order writeToParcel used: first the amount, then the
            // Currency's fields.
            return AmountCurrency(parcel.readSerializable() as BigDecimal, Currency.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AmountCurrency?> {
            return arrayOfNulls(size)
        }
    }


}
