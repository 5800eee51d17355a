/*
 * Stateless Parcelable singleton that writes only the int 1 to a parcel; EmptyParcelableCreator
 * serves as its CREATOR.
 */
package app.map5

import android.os.Parcel
import android.os.Parcelable

object EmptyParcelable : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyParcelable> = EmptyParcelableCreator
}
