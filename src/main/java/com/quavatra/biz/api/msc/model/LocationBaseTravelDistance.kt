/*
 * Holds a required distance in meters and an optional travel-duration string, with a generated
 * Moshi adapter for JSON and Parcelable support. The parcel layout is the double followed by the
 * nullable string, with no presence flags, because writeString and readString carry null
 * themselves.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Moshi codegen builds LocationBaseTravelDistanceJsonAdapter; distanceInMeters has no default, so
 * the JSON must supply it.
 */
@JsonClass(generateAdapter = true)
data class LocationBaseTravelDistance(
    @Json(name = "distanceInMeters")
    val distanceInMeters: Double,
    @Json(name = "travelDuration")
    val travelDuration: String? = null
): Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel's order: the double first, then the string.
        dest.writeDouble(distanceInMeters)
        dest.writeString(travelDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBaseTravelDistance> = Creator()
    }

    class Creator : Parcelable.Creator<LocationBaseTravelDistance> {
        override fun createFromParcel(parcel: Parcel): LocationBaseTravelDistance {
            // Named arguments are evaluated in the order written, so the double is read before the
            // string, matching writeToParcel.
            return LocationBaseTravelDistance(
                distanceInMeters = parcel.readDouble(),
                travelDuration = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationBaseTravelDistance?> {
            return arrayOfNulls(size)
        }
    }
}
