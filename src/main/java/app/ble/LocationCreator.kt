/*
 * Rebuilds Coordinates from a Parcel by reading two doubles, which must be read in the order they
 * were written.
 */
package app.ble

import android.os.Parcel
import android.os.Parcelable

internal class CoordinatesCreator : Parcelable.Creator<Coordinates> {

    override fun createFromParcel(parcel: Parcel): Coordinates =
        Coordinates(parcel.readDouble(), parcel.readDouble())

    override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
}
