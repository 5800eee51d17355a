/*
 * Pairs a location id and optional search session id with their metadata. The two strings are
 * parcelled first and the metadata's fields follow inline.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

data class LocationDetailRequest(
    val locationId: String,
    val searchSessionId: String?,
    val metadata: LocationDetailMetadata
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(searchSessionId)
        // Metadata is non-null, so it is written inline with no presence flag or class name. A
        // reader must rebuild it right after the two strings.
        metadata.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailRequest> = ParcelableTypeCreator(13) as Parcelable.Creator<LocationDetailRequest>
    }
}
