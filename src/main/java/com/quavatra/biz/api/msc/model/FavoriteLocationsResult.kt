/*
 * Holds an optional list of FavoriteLocation items that Moshi reads from a locations member and
 * that Android can pass through a Parcel. The parcel format is a presence flag, then a count, then
 * each item in list order. createFromParcel reads exactly that sequence, so writeToParcel and
 * Creator must always be changed together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteLocationsResult(@Json(name = "locations") val locations: List<FavoriteLocation>? = null) :
        Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteLocationsResult> = FavoriteLocationsResult.Creator()
    }

    class Creator : Parcelable.Creator<FavoriteLocationsResult> {
        override fun createFromParcel(parcel: Parcel): FavoriteLocationsResult {
            // A flag of 0 restores null. This keeps a null list apart from an empty one, which is
            // written as flag 1 followed by count 0.
            val locations = if (parcel.readInt() == 0) null else mutableListOf<FavoriteLocation>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(FavoriteLocation.CREATOR.createFromParcel(parcel))
                }
            }
            return FavoriteLocationsResult(locations)
        }

        override fun newArray(size: Int): Array<FavoriteLocationsResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (locations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(locations.size)
            locations.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
