/*
 * Describes whether an operation is enabled and whether it needs a coordinate. Moshi generates its
 * JSON adapter. enabled is required, while coordinateRequired is nullable and defaults to false.
 * In the parcel form, only the nullable field gets a presence flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PriveRexAvailableOperation(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "coordinateRequired")
    val coordinateRequired: Boolean? = false
): Serializable, Parcelable {

    override fun describeContents() = 0

    // The nullable value is preceded by 1 if present, 0 if null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // enabled cannot be null, so it is written as a bare 0 or 1 with no presence flag.
        dest.writeInt(if (enabled) 1 else 0)
        if (coordinateRequired == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (coordinateRequired) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexAvailableOperation> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexAvailableOperation> {
        /**
         * Reads enabled first, then the flag and the value. For example, 0, 0 gives (false, null),
         * and 1, 1, 1 gives (true, true).
         */
        override fun createFromParcel(parcel: Parcel) = PriveRexAvailableOperation(if (parcel.readInt() != 0) true else false, 
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<PriveRexAvailableOperation>(size)
    }
}
