package helpers

import android.os.Parcel

/** Shared helpers; here the parcel writes of nullable values that Parcelable classes share. */
object ResourceStrings {
    /** Writes a present nullable Double: its presence flag, then the value. */
    @JvmStatic
    fun writeFlaggedDouble(out: Parcel, flag: Int, value: Double) {
        out.writeInt(flag)
        out.writeDouble(value)
    }
}
