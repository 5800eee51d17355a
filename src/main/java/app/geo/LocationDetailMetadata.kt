/*
 * Carries the metadata for a location detail and writes it to a Parcel in declaration order. The
 * nullable doubles and the nullable availability enum each take a presence flag first. The strings
 * are written directly, since Parcel.writeString accepts null.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import helpers.ResourceStrings

data class LocationDetailMetadata(
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val tspId: String?,
    val locationGroupId: String?,
    val pinUrl: String?,
    val parkingAvailabilityProbability: AvailabilityProbability?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)

        // A null latitude is a lone 0 int. Otherwise ResourceStrings.writeFlaggedDouble is handed
        // flag 1 and the value, so a reader must check the int first.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            ResourceStrings.writeFlaggedDouble(parcel, 1, latitude)
        }

        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            ResourceStrings.writeFlaggedDouble(parcel, 1, longitude)
        }

        parcel.writeString(tspId)
        parcel.writeString(locationGroupId)
        parcel.writeString(pinUrl)

        // The enum is stored by its constant name rather than its ordinal, behind the same 0/1
        // flag as the doubles.
        if (parkingAvailabilityProbability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(parkingAvailabilityProbability.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetailMetadata> = ParcelableTypeCreator(12) as Parcelable.Creator<LocationDetailMetadata>
    }
}
