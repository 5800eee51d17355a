/*
 * Represents a total price as a required list of currency amounts, a required isEstimated flag and
 * an optional isMinimum flag, serializable as JSON and as an Android Parcel. In the Parcel layout,
 * the element count comes first, then each AmountCurrency, then isEstimated as 0 or 1, then a
 * presence flag and, if set, the isMinimum value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TotalPrice(
    @Json(name = "amounts") val amounts: List<AmountCurrency>,
    @Json(name = "isEstimated") val isEstimated: Boolean,
    @Json(name = "isMinimum") val isMinimum: Boolean? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPrice> = Creator()
    }

    class Creator : Parcelable.Creator<TotalPrice> {
        override fun createFromParcel(parcel: Parcel): TotalPrice {
            // The count read here is used both as the list capacity and as the number of elements
            // read, so it must match what writeToParcel wrote.
            val size = parcel.readInt()
            val amounts = ArrayList<AmountCurrency>(size).apply {
                repeat(size) { add(AmountCurrency.CREATOR.createFromParcel(parcel)) }
            }
            // Arguments are evaluated left to right, so isEstimated is read before the isMinimum
            // presence flag, matching the write order. For isMinimum false, the written ints 1, 0
            // read back as a present flag and then false.
            return TotalPrice(amounts, parcel.readInt() != 0, if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<TotalPrice?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count first, then the elements themselves
        parcel.writeInt(amounts.size)
        amounts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isEstimated) 1 else 0)
        // Presence flag followed by the value
        if (isMinimum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMinimum) 1 else 0)
        }
    }
}
