/*
 * Describes a ride-sharing community by identifier, optional bitmap icon, privacy level and
 * optional name. These are written to a Parcel in that order for the creator at index 14.
 */
package app.geo

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

data class RideSharingCommunity(
    val identifier: String,
    val icon: Bitmap?,
    val type: PrivacyLevel,
    val name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeParcelable(icon, flags)
        // type is non-null, so its constant name is written with no presence flag, unlike the
        // flagged enum in AutoCompleteSearchResult.
        parcel.writeString(type.name)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingCommunity> = ParcelableTypeCreator(14) as Parcelable.Creator<RideSharingCommunity>
    }
}
