/*
 * Stateless Parcelable singleton whose parcel form is just the int 1; DefaultParcelableCreator
 * serves as its CREATOR.
 */
package app.map5

import android.os.Parcel
import android.os.Parcelable

object DefaultParcelable : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DefaultParcelable> = DefaultParcelableCreator
}
