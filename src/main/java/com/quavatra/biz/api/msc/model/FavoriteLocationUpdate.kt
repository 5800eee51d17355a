/*
 * Carries a location id and a title, read from JSON by Moshi and passed between Android components
 * through a Parcel or Java serialization.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteLocationUpdate (

    @Json(name = "locationId")
    val locationId: String,

    @Json(name = "title")
    val title: String

):  Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(locationId)
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<FavoriteLocationUpdate> {

        /**
         * Reads the two strings in the order writeToParcel wrote them, locationId and then title.
         * Changing the order on only one side would swap the values, and a null read fails the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = FavoriteLocationUpdate(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FavoriteLocationUpdate?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteLocationUpdate> = Creator()
    }
}
