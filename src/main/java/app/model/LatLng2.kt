package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map in WGS84 degrees: the app's own coordinate, converted to and from Maps' LatLng and the API's
 * NormalizedWgs84Coordinate. Parcelled as latitude then longitude, the layout the merged creator reads for it.
 */
data class LatLng2(val latitude: Double, val longitude: Double) : Parcelable {

    /** The "latitude,longitude" form the location API takes as a query value (latLng, cLatLng, idLatLng). */
    fun toQueryString(): String = "$latitude,$longitude"

    /** The same query value, under the name the favourites' location calls use. */
    fun toParam(): String = toQueryString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng2> = object : Parcelable.Creator<LatLng2> {
            override fun createFromParcel(parcel: Parcel): LatLng2 = LatLng2(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<LatLng2?> = arrayOfNulls(size)
        }
    }
}
