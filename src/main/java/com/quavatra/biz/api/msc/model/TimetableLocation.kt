/*
 * Describes a place on a timetable with an optional coordinate and an optional name, serializable
 * as JSON through Moshi and as an Android Parcel. In the Parcel layout, an int presence flag comes
 * first, then the coordinate's own parcel data only when that flag is 1, then the name string.
 * createFromParcel must read in exactly the order writeToParcel writes.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TimetableLocation(
    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate? = null,

    @Json(name = "name")
    val name: String? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimetableLocation> = Creator()
    }

    class Creator : Parcelable.Creator<TimetableLocation> {
        override fun createFromParcel(parcel: Parcel): TimetableLocation {
            // Reads the flag, then the coordinate only when the flag is non-zero, then the name,
            // mirroring writeToParcel.
            return TimetableLocation(
                if (parcel.readInt() != 0) NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimetableLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag with no payload encodes a null coordinate; a 1 is followed by the coordinate's
        // own fields.
        if (coordinate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinate.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }
}
