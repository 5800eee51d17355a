/*
 * Wraps a single optional list of transitServices names that can be read from JSON through Moshi
 * and passed through an Android Parcel. The parcel holds only that list, written by
 * writeStringList and read back by createStringArrayList, so a null list comes back as null rather
 * than as an empty list.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteStopOrPoiUpdate(@Json(name = "transitServices") val transitServices: List<String>? = null) :
        Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteStopOrPoiUpdate> = FavoriteStopOrPoiUpdate.Creator()
    }

    class Creator : Parcelable.Creator<FavoriteStopOrPoiUpdate> {
        override fun createFromParcel(parcel: Parcel): FavoriteStopOrPoiUpdate {
            return FavoriteStopOrPoiUpdate(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<FavoriteStopOrPoiUpdate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.transitServices)
    }
}
