/*
 * Pairs a DayOfWeek with its OpeningHours for JSON and for Parcel transport. Writing puts the
 * day's enum name first and then hands the nested hours to OpeningHours.writeToParcel on the same
 * parcel. The Creator must therefore read the name first and then pass the parcel on to
 * OpeningHours.CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OpeningHoursEntry(
    @Json(name = "key")
    val key: DayOfWeek,
    @Json(name = "openingHours")
    val openingHours: OpeningHours
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHoursEntry> = Creator()
    }

    class Creator : Parcelable.Creator<OpeningHoursEntry> {
        override fun createFromParcel(parcel: Parcel): OpeningHoursEntry {
            // DayOfWeek.valueOf throws IllegalArgumentException if the stored name matches no
            // constant.
            return OpeningHoursEntry(
                DayOfWeek.valueOf(parcel.readString()!!),
                OpeningHours.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OpeningHoursEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key.name)
        // The nested hours are written inline, not as a separate parcelable, so no class name or
        // null marker comes before them.
        openingHours.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
