package app.util

import android.content.Context
import android.os.Parcel

/** Shared helpers; here the parcel writes of nullable values that Parcelable classes share. */
object ResourceStrings {
    /** The application context (the one BaseApplication stores in [app.model.AppHelpers] at start). */
    @JvmStatic
    val context: Context
        get() = app.model.AppHelpers.context

    /** Writes a present nullable Int: its presence flag, then the value. */
    @JvmStatic
    fun writeIntWithFlag(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }

    /** One data-class hash step for a Boolean field: (hash + the field's hash) * multiplier. */
    @JvmStatic
    fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** One data-class hash step for an Int field: (hash + value) * multiplier. */
    @JvmStatic
    fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
