/*
 * Holds an arrival time with an optional stop and an optional window start, and converts to and
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: time, a 0/1 flag, the nested ArrivalStop when the flag is 1, then timeWindowStart. Both
 * times travel as Java-serialized objects, and the stop uses its own parcel layout.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Arrival(
        @Json(name = "time")
        val time: OffsetDateTime,

        @Json(name = "stop")
        val stop: ArrivalStop? = null,

        @Json(name = "timeWindowStart")
        val timeWindowStart: OffsetDateTime? = null,
): Serializable, Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Reading casts this value to a non-null OffsetDateTime, which holds because time
                // is a non-null property.
                dest.writeSerializable(time)
                // The int flag comes before the nested stop so that the reader knows whether to
                // call ArrivalStop.CREATOR or to return null.
                if (stop == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        stop.writeToParcel(dest, flags)
                }
                // This may write null. The reader casts it to OffsetDateTime?, so a null window
                // start survives the round trip.
                dest.writeSerializable(timeWindowStart)
        }

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which is where Android looks for a
                 * Parcelable's creator.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Arrival> = object : Parcelable.Creator<Arrival> {
                        override fun createFromParcel(parcel: Parcel): Arrival {
                                return Arrival(
                                        time = parcel.readSerializable() as OffsetDateTime,
                                        stop = if (parcel.readInt() == 0)
                                                null
                                        else {
                                                ArrivalStop.CREATOR.createFromParcel(parcel)
                                        },
                                        timeWindowStart = parcel.readSerializable() as OffsetDateTime?,
                                )
                        }

                        override fun newArray(size: Int): Array<Arrival?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
