/*
 * Holds a latitude and longitude pair as a Parcelable, written as two doubles with latitude first
 * and read back in that same order.
 */
package app.ble

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude); out.writeDouble(longitude)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Coordinates> {
        /**
         * The reads must match the write order in writeToParcel, latitude and then longitude, or
         * the two values come back swapped.
         */
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<Coordinates?>(size)
    }
}
