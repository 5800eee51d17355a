/*
 * Holds one autocomplete search hit and writes it into an Android Parcel field by field, in
 * declaration order. The shared creator built with index 9 must read the fields back in this same
 * order.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.model.LatLng2
import app.parcel.ParcelableTypeCreator

data class AutoCompleteSearchResult(
    val name: String,
    val coordinate: LatLng2?,
    val locationIdentifier: String?,
    val tspId: String?,
    val locationGroupId: String?,
    val type: Endpoint?,
    val searchSessionId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(coordinate, flags)
        parcel.writeString(locationIdentifier)
        parcel.writeString(tspId)
        parcel.writeString(locationGroupId)

        // A null type is written as a lone 0. Otherwise a 1 is followed by the enum constant's
        // name, so a reader checks the int before reading a string.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }

        parcel.writeString(searchSessionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoCompleteSearchResult> = ParcelableTypeCreator(9) as Parcelable.Creator<AutoCompleteSearchResult>
    }
}
