/*
 * Holds a list of dates and an optional trip category, mapped to JSON by Moshi's generated adapter
 * and written to an Android Parcel field by field. writeToParcel and Creator.createFromParcel must
 * keep the same order: first the date count, then each date as a Serializable, then a 0/1 flag
 * followed by the category's enum name when the flag is 1.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable


import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class RideSharingOffersCreateParent(
    @Json(name = "dates") val dates: List<LocalDate>,
    @Json(name = "category") val category: TripClassification? = null,
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list size and hands back an iterator over the entries
        parcel.writeInt(dates.size)
        val iterator = dates.iterator()
        while (iterator.hasNext()) {
            parcel.writeSerializable(iterator.next() as Serializable)
        }
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RideSharingOffersCreateParent> {
        /**
         * Reads in writeToParcel's order. TripClassification.valueOf throws if the stored name
         * matches no constant.
         */
        override fun createFromParcel(p: Parcel): RideSharingOffersCreateParent {
            return RideSharingOffersCreateParent(
                dates = buildList {
                    val size = p.readInt()
                    repeat(size) { add(p.readSerializable() as LocalDate) }
                },
                category = if (p.readInt() == 0) null else TripClassification.valueOf(p.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RideSharingOffersCreateParent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingOffersCreateParent> = Creator()
    }
}
