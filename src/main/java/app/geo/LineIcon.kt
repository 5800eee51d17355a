/*
 * Wraps an optional FourStrings value and parcels it as a 0/1 presence flag. When the flag is 1,
 * the value's own fields follow, and the creator at index 11 reads them back.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

class LineIcon(
    val line: FourStrings?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (line == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            line.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineIcon> = ParcelableTypeCreator(11) as Parcelable.Creator<LineIcon>
    }
}
