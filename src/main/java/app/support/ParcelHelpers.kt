package app.support

import android.os.Parcel

/** Parcel writes of nullable values that Parcelable classes share. */
object ParcelHelpers {
    /** Writes a present nullable Boolean: its presence flag, then 1 or 0. */
    @JvmStatic
    fun writeFlagged(out: Parcel, flag: Int, value: Boolean) {
        out.writeInt(flag)
        out.writeInt(if (value) 1 else 0)
    }
}
