/*
 * Holds one ride-sharing place: a required coordinate and an optional address, identifier and
 * name. Moshi can read it from JSON, and Android can pass it as a Parcel. writeToParcel and
 * Creator.createFromParcel must take fields in the same order, since a Parcel stores no field
 * names. That order is coordinate, then the address flag and address, then the two strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingLocation(
    @Json(name = "coordinate") val coordinate: NormalizedWgs84Coordinate,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "name") val name: String? = null,
): Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingLocation> = Creator()
    }

    class Creator : Parcelable.Creator<RideSharingLocation> {
        override fun createFromParcel(source: Parcel): RideSharingLocation {
            return RideSharingLocation(
                NormalizedWgs84Coordinate.CREATOR.createFromParcel(source),
                // a leading 0 marks a missing address
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<RideSharingLocation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    /**
     * The nested coordinate and address records are written inline, so a reader must consume each
     * one fully before it reads the strings that follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coordinate.writeToParcel(parcel, flags)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(identifier)
        parcel.writeString(name)
    }

}
