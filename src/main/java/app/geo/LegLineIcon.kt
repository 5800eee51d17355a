/*
 * Bundles an optional bitmap with an optional LineIcon and writes both into a Parcel. The bitmap
 * goes through writeParcelable, while the LineIcon is nested inline behind a presence flag.
 */
package app.geo

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

data class LegLineIcon(
    val legIcon: Bitmap?,
    val lineIcon: LineIcon?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(legIcon, flags)

        // A missing LineIcon is a single 0. A 1 is followed by the LineIcon's own fields, written
        // directly with no class name.
        if (lineIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lineIcon.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegLineIcon> = ParcelableTypeCreator(10) as Parcelable.Creator<LegLineIcon>
    }
}
