/*
 * Holds a latitude and longitude pair of doubles, mapped to JSON keys of the same names and passed
 * between components as a Parcelable or through Java serialization.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NormalizedWgs84Coordinate(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NormalizedWgs84Coordinate> = NormalizedWgs84Coordinate.Creator()
    }

    class Creator : Parcelable.Creator<NormalizedWgs84Coordinate> {
        /**
         * Kotlin evaluates arguments left to right, so the first readDouble becomes latitude,
         * matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): NormalizedWgs84Coordinate =
            NormalizedWgs84Coordinate(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<NormalizedWgs84Coordinate?> =
            arrayOfNulls(size)
    }
}
