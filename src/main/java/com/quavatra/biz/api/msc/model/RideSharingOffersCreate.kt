/*
 * Holds the request body for creating ride-sharing offers: origin and destination location ids, a
 * time string, a list of dates, and an optional message, communities and category. Moshi maps it
 * to and from JSON through the generated adapter. writeToParcel and the nested Creator move it
 * through an Android Parcel, so both must handle the fields in the same order, because a Parcel
 * carries no field names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable


import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class RideSharingOffersCreate(
    @Json(name = "oLocationId") val oLocationId: String,
    @Json(name = "dLocationId") val dLocationId: String,
    @Json(name = "time") val time: String,
    @Json(name = "dates") val dates: List<LocalDate>,
    @Json(name = "message") val message: String? = null,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "category") val category: TripClassification? = null,
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oLocationId)
        parcel.writeString(dLocationId)
        parcel.writeString(time)
        // Writes the list size and hands back an iterator over the entries
        parcel.writeInt(dates.size)
        val iterator = dates.iterator()
        while (iterator.hasNext()) {
            // Each LocalDate is written as a Serializable, so createFromParcel reads back exactly
            // dates.size entries and casts each one to LocalDate.
            parcel.writeSerializable(iterator.next() as Serializable)
        }
        parcel.writeString(message)
        // Parcel records a null list with a negative length, and createStringArrayList turns that
        // back into null.
        parcel.writeStringList(communities)
        // An int flag of 0 or 1 marks whether the enum name follows, and the reader checks the
        // same flag before calling valueOf.
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RideSharingOffersCreate> {
        /**
         * Reads the fields back in writeToParcel's order. The !! on the three required strings
         * throws if a null was read.
         */
        override fun createFromParcel(p: Parcel): RideSharingOffersCreate {
            return RideSharingOffersCreate(
                oLocationId = p.readString()!!,
                dLocationId = p.readString()!!,
                time = p.readString()!!,
                dates = buildList {
                    val size = p.readInt()
                    repeat(size) { add(p.readSerializable() as LocalDate) }
                },
                message = p.readString(),
                communities = p.createStringArrayList(),
                category = if (p.readInt() == 0) null else TripClassification.valueOf(p.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RideSharingOffersCreate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingOffersCreate> = Creator()
    }
}
