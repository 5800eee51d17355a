/*
 * Describes a favorite stop or point of interest by a required locationId and an optional list of
 * transitServices names. It can be read from JSON through Moshi and passed through an Android
 * Parcel. writeToParcel writes locationId and then the list, and Creator reads them back in that
 * same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteStopOrPoi(
    @Json(name = "locationId") val locationId: String,
    @Json(name = "transitServices") val transitServices: List<String>? = null
) :
        Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteStopOrPoi> = FavoriteStopOrPoi.Creator()
    }

    class Creator : Parcelable.Creator<FavoriteStopOrPoi> {
        override fun createFromParcel(parcel: Parcel): FavoriteStopOrPoi {
            // The !! throws if the parcel yields a null string, because locationId cannot be null.
            return FavoriteStopOrPoi(parcel.readString()!!, parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<FavoriteStopOrPoi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.locationId)
        out.writeStringList(this.transitServices)
    }
}
