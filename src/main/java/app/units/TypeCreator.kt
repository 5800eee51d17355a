/*
 * Rebuilds a TypedValue2 from a parcel, reading the int and then the serializable Class in the
 * order TypedValue2 writes them.
 */
package app.units

import android.os.Parcel
import android.os.Parcelable

class TypeCreator : Parcelable.Creator<TypedValue2> {
    override fun createFromParcel(parcel: Parcel): TypedValue2 {
        return TypedValue2(parcel.readInt(), parcel.readSerializable() as Class<*>)
    }

    override fun newArray(size: Int): Array<TypedValue2?> {
        return arrayOfNulls(size)
    }
}
