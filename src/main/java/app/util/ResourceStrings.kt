package app.util

import android.os.Parcel

/** Shared helpers; here the parcel writes of nullable values that Parcelable classes share. */
object ResourceStrings {
    /** Writes a present nullable Int: its presence flag, then the value. */
    @JvmStatic
    fun writeIntWithFlag(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }
}
