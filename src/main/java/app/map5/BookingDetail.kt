package app.map5

import android.os.Parcel
import android.os.Parcelable
import app.support.ParcelHelpers

data class BookingDetail(
    val bookingId: String?,
    val returnLocationsAvailable: Boolean?,
) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingId)
        // Null is written as int 0, a value through writeFlagged with 1; BookingDetailCreator must read this
        // same layout.
        returnLocationsAvailable?.let {
            ParcelHelpers.writeFlagged(out, 1, it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetail> = BookingDetailCreator
    }
}
