/*
 * Wraps an optional starting endpoint for a route search and parcels it behind an int presence
 * flag.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

data class RouteSearchInput(
    val initialInput: RouteSearchEndpoint?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.initialInput == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline, not via writeParcelable: null yields just int 0, otherwise 1 then
            // the endpoint's four values.
            this.initialInput.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchInput> = ParcelableTypeCreator(16) as Parcelable.Creator<RouteSearchInput>
    }
}
