/*
 * Holds one location candidate that Moshi reads from JSON through its generated adapter and that
 * Android components can pass to each other as a Parcelable. A parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must handle the six properties in the same order,
 * with the same presence flags.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationCandidate(
    @Json(name = "locationId") val locationId: String,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "linearDistanceInMeters") val linearDistanceInMeters: Long? = null,
    @Json(name = "locationGroupId") val locationGroupId: String? = null,
    @Json(name = "tspId") val tspId: String? = null
) : Serializable, Parcelable {

    /**
     * The address goes through Address's own parcel format, so any change there moves the position
     * of everything written after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(name)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (linearDistanceInMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(linearDistanceInMeters)
        }
        parcel.writeString(locationGroupId)
        parcel.writeString(tspId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationCandidate> = LocationCandidate.Creator()
    }

    class Creator : Parcelable.Creator<LocationCandidate> {
        override fun createFromParcel(parcel: Parcel): LocationCandidate {
            // The two required strings use !!, so a parcel that holds null for either one throws
            // instead of building an instance.
            return LocationCandidate(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationCandidate?> {
            return arrayOfNulls(size)
        }
    }
}
