/*
 * Describes one route-search end by type, name, optional location id and optional coordinate,
 * writing them to a Parcel in that fixed order.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

data class RouteSearchEndpoint(
    val type: Endpoint,
    val name: String,
    val locationId: String?,
    val coordinate: NormalizedWgs84Coordinate?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name string, so renaming an Endpoint constant changes what is
        // written.
        out.writeString(this.type.name)
        out.writeString(this.name)
        out.writeString(this.locationId)
        out.writeParcelable(this.coordinate, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchEndpoint> = ParcelableTypeCreator(15) as Parcelable.Creator<RouteSearchEndpoint>
    }
}
