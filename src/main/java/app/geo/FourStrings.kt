/*
 * Holds four optional strings and flattens them into a Parcel in field order, first through
 * fourth; the CREATOR for the reverse step comes from a shared ParcelableTypeCreator given a
 * numeric argument.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator

class FourStrings(
    val first: String?,
    val second: String?,
    val third: String?,
    val fourth: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.first)
        out.writeString(this.second)
        out.writeString(this.third)
        out.writeString(this.fourth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FourStrings> = ParcelableTypeCreator(18) as Parcelable.Creator<FourStrings>
    }
}
