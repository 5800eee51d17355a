/*
 * LabeledMultiPrice pairs a label with a list of prices, and can be read from JSON through Moshi
 * or passed as a Parcel. Both properties are non-null, so the parcel layout has no presence
 * markers: the label, the price count, then each Price. createFromParcel reads these in the same
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(
    generateAdapter = true,
)
data class LabeledMultiPrice(
    @Json(name = "label")
    val label: String,

    @Json(name = "prices")
    val prices: List<Price>
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The count goes before the items so the reader knows how many Price records follow.
        parcel.writeString(label)
        parcel.writeInt(prices.size)
        for (item in prices) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledMultiPrice> = Creator()
    }

    class Creator : Parcelable.Creator<LabeledMultiPrice> {
        override fun createFromParcel(parcel: Parcel): LabeledMultiPrice {
            // label is always written non-null, so the !! only fails on a parcel that
            // writeToParcel did not produce.
            val label = parcel.readString()!!
            val size = parcel.readInt()
            val prices = ArrayList<Price>(size)
            repeat(size) { prices.add(Price.CREATOR.createFromParcel(parcel)) }

            return LabeledMultiPrice(
                label = label,
                prices = prices,
            )
        }

        /**
         * newArray returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LabeledMultiPrice?> {
            return arrayOfNulls(size)
        }
    }
}
