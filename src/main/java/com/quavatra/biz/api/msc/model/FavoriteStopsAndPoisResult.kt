/*
 * Holds the optional list of favorite stops or points of interest read from JSON, and flattens it
 * into an Android Parcel and back. A Parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must handle the same values in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteStopsAndPoisResult(
        @Json(name = "stops")
        val stops: List<FavoriteStopOrPoi>? = null) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = stops
        // Presence flag first, then the size and every stop
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (stop in list) {
                // Each element writes its own fields, so reading relies on
                // FavoriteStopOrPoi.CREATOR consuming exactly what this call wrote, element by
                // element.
                stop.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteStopsAndPoisResult> = Creator()
    }

    class Creator : Parcelable.Creator<FavoriteStopsAndPoisResult> {
        override fun createFromParcel(parcel: Parcel): FavoriteStopsAndPoisResult {
            val stops: ArrayList<FavoriteStopOrPoi>?
            if (parcel.readInt() == 0) {
                stops = null
            } else {
                val size = parcel.readInt()
                stops = ArrayList(size)
                var index = 0
                while (index != size) {
                    stops.add(FavoriteStopOrPoi.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return FavoriteStopsAndPoisResult(stops)
        }

        override fun newArray(size: Int): Array<FavoriteStopsAndPoisResult?> {
            return arrayOfNulls(size)
        }
    }
}
