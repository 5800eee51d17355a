/*
 * Carries eight on/off switches for a map's UI and makes them `Parcelable` by hand.
 * `writeToParcel` writes each flag as an int, 1 or 0, in declaration order.
 * `CREATOR.createFromParcel` reads the ints back in that same order, so the two lists must stay
 * aligned.
 */
package app.map5

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class it gets `equals`, `copy` and `toString` over all eight flags.
 */
data class GoogleMapUiSettings(
        val isCompassEnabled: Boolean,
        val isZoomGesturesEnabled: Boolean,
        val isZoomControlsEnabled: Boolean,
        val isTiltGesturesEnabled: Boolean,
        val isScrollGesturesEnabled: Boolean,
        val isMapToolbarEnabled: Boolean,
        val isMyLocationButtonEnabled: Boolean,
        val isRotateGesturesEnabled: Boolean
):Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in `createFromParcel`. Adding, removing or
     * reordering a flag in only one of them shifts every later value.
     */
    override fun writeToParcel(out: Parcel, writeFlag: Int) {
            out.writeInt(if (isCompassEnabled) 1 else 0)
            out.writeInt(if (isZoomGesturesEnabled) 1 else 0)
            out.writeInt(if (isZoomControlsEnabled) 1 else 0)
            out.writeInt(if (isTiltGesturesEnabled) 1 else 0)
            out.writeInt(if (isScrollGesturesEnabled) 1 else 0)
            out.writeInt(if (isMapToolbarEnabled) 1 else 0)
            out.writeInt(if (isMyLocationButtonEnabled) 1 else 0)
            out.writeInt(if (isRotateGesturesEnabled) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<GoogleMapUiSettings> {
        /**
         * Any non-zero int reads as true, so a written 1 gives true and a 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): GoogleMapUiSettings = parcel.run {
            GoogleMapUiSettings(
                    isCompassEnabled = readInt() != 0,
                    isZoomGesturesEnabled = readInt() != 0,
                    isZoomControlsEnabled = readInt() != 0,
                    isTiltGesturesEnabled = readInt() != 0,
                    isScrollGesturesEnabled = readInt() != 0,
                    isMapToolbarEnabled = readInt() != 0,
                    isMyLocationButtonEnabled = readInt() != 0,
                    isRotateGesturesEnabled = readInt() != 0,
            )
        }

        /**
         * Used by the platform to build typed arrays when unparcelling lists or arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<GoogleMapUiSettings?> {
            return arrayOfNulls(size)
        }
    }
}
