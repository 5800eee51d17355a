/*
 * Holds a display label with an optional Price and carries it both as Moshi JSON and as an Android
 * Parcel. writeToParcel and CREATOR must agree on field order: the label, then a 0/1 presence
 * flag, then the Price's own parcel data only when the flag is 1.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class LabeledPrice(
    @Json(name = "label") val label: String,
    @Json(name = "price") val price: Price? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The flag lets createFromParcel detect a null price before it tries to read nested Price
        // fields.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledPrice> = object : Parcelable.Creator<LabeledPrice> {
            override fun createFromParcel(parcel: Parcel) = LabeledPrice(
                label = parcel.readString()!!,
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<LabeledPrice>(size)
        }
    }
}
