/*
 * A record of a distance in meters, a transportation value, a duration string and two optional
 * integers. It is turned into JSON by its generated Moshi adapter and into an Android Parcel by
 * writeToParcel. The nested Creator reads the parcel back field by field, in exactly the order
 * writeToParcel writes it.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogBookSegment(
    @Json(name = "distanceInMeters")
    val distanceInMeters: Long,
    @Json(name = "transportation")
    val transportation: Transportation,
    @Json(name = "travelDuration")
    val travelDuration: String,
    @Json(name = "calories")
    val calories: Int? = null,
    @Json(name = "carbonEmissions")
    val carbonEmissions: Int? = null,
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(distanceInMeters)
            // The transportation value is stored by its name and restored with valueOf in
            // createFromParcel, so reading depends on valueOf accepting that same name.
            writeString(transportation.name)
            writeString(travelDuration)
            // Each nullable Int is written after a flag: 0 alone for null, or 1 followed by the
            // value, so calories of 250 writes 1 then 250 while null writes only 0.
            if (calories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(calories)
            }
            if (carbonEmissions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(carbonEmissions)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookSegment> = Creator()
    }

    class Creator : Parcelable.Creator<LogBookSegment> {
        /**
         * Reads in the write order: long, name, string, then the two flag-guarded ints, and a null
         * string from the parcel fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            LogBookSegment(
                parcel.readLong(),
                Transportation.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<LogBookSegment>(size)
    }
}
