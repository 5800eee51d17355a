/*
 * Groups a list of LabeledPrice entries with an optional trailing afterItems entry, so the group
 * can travel as Moshi JSON or in a Parcel. The parcel layout is the item count, then each item's
 * own layout, then a 0/1 flag followed by afterItems when it is present. CREATOR reads the values
 * back in exactly that order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class LabeledPriceGroup(
    @Json(name = "items")
    val items: List<LabeledPrice>,
    @Json(name = "afterItems")
    val afterItems: LabeledPrice? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read; an empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (afterItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            afterItems.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledPriceGroup> = object : Parcelable.Creator<LabeledPriceGroup> {
            override fun createFromParcel(parcel: Parcel) = LabeledPriceGroup(
                items = buildList {
                    repeat(parcel.readInt()) {
                        add(LabeledPrice.CREATOR.createFromParcel(parcel))
                    }
                },
                afterItems = if (parcel.readInt() == 0) null else LabeledPrice.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<LabeledPriceGroup>(size)
        }
    }
}
