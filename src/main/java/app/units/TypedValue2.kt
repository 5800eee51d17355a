package app.units

import android.os.Parcel
import android.os.Parcelable

/**
 * A value of a specific kind.
 *
 * @property kind the kind of the value.
 * @property type the class of the value.
 */
class TypedValue2(val kind: Int, val type: Class<*>) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes kind before type; TypeCreator must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(kind)
        out.writeSerializable(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypedValue2> = TypeCreator()
    }
}
