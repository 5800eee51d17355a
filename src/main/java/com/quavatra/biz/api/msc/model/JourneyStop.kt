/*
 * JourneyStop holds one stop of a journey: its name, optional arrival and departure times,
 * platform and situations. Moshi reads and writes it as JSON, and Android moves it between
 * components as a Parcel. writeToParcel and Creator.createFromParcel share one field order: name,
 * arrival flag and data, departure flag and data, platform, then a situations flag, a count and
 * each item. A change to either side must be mirrored in the other, or later fields are read from
 * the wrong bytes.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(
    generateAdapter = true,
)
data class JourneyStop(
    @Json(name = "name")
    val name: String,

    @Json(name = "arrivalTime")
    val arrivalTime: StopTime? = null,

    @Json(name = "departureTime")
    val departureTime: StopTime? = null,

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "situations")
    val situations: List<Situation>? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested object is preceded by an int marker, 0 for null and 1 for present, and
     * the reader checks that marker before calling the nested creator. For example, a stop with no
     * arrival time writes 0 and nothing else for that field.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
        if (arrivalTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            arrivalTime.writeToParcel(parcel, flags)
        }
        if (departureTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departureTime.writeToParcel(parcel, flags)
        }
        parcel.writeString(platform)
        // A null list writes only the 0 marker, while an empty list writes 1 then a size of 0, so
        // after a round trip an empty list comes back empty, not null.
        if (situations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(situations.size)
            for (item in situations) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyStop> = Creator()
    }

    class Creator : Parcelable.Creator<JourneyStop> {
        override fun createFromParcel(parcel: Parcel): JourneyStop {
            // name is written from a non-null property, so the !! holds for parcels produced by
            // writeToParcel; any other parcel with a null string here throws NullPointerException.
            val name = parcel.readString()!!
            val arrivalTime = if (parcel.readInt() == 0) null else StopTime.CREATOR.createFromParcel(parcel)
            val departureTime = if (parcel.readInt() == 0) null else StopTime.CREATOR.createFromParcel(parcel)
            val platform = parcel.readString()
            val situations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The count written before the items sizes the list up front, and repeat reads
                // exactly that many Situation records.
                val list = ArrayList<Situation>(size)
                repeat(size) { list.add(Situation.CREATOR.createFromParcel(parcel)) }
                list
            }

            return JourneyStop(
                name = name,
                arrivalTime = arrivalTime,
                departureTime = departureTime,
                platform = platform,
                situations = situations
            )
        }

        /**
         * newArray returns an array of the requested size with every slot null, as the
         * Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<JourneyStop?> {
            return arrayOfNulls(size)
        }
    }
}
