/*
 * Represents a departure with a required time and an optional stop and window end, read from JSON
 * by a Moshi-generated adapter and passed between Android components through a Parcel or Java
 * serialization. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: time, then a presence flag with the stop's own fields, then timeWindowEnd.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Departure(
    @Json(name = "time") val time: OffsetDateTime,
    @Json(name = "stop") val stop: ArrivalStop? = null,
    @Json(name = "timeWindowEnd") val timeWindowEnd: OffsetDateTime? = null,
) : Serializable, Parcelable {
    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(time)
        // An int flag comes before the stop so the reader knows whether stop fields follow; 0
        // means null, and the reader then skips ArrivalStop's creator.
        if (stop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)  //true
            stop.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(timeWindowEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Departure> = Creator()
    }

    class Creator : Parcelable.Creator<Departure> {
        override fun createFromParcel(parcel: Parcel): Departure {
            return Departure(
                time = parcel.readSerializable() as OffsetDateTime,
                stop = if (parcel.readInt() == 0) null else ArrivalStop.CREATOR.createFromParcel(parcel),
                timeWindowEnd = parcel.readSerializable() as OffsetDateTime?,
            )
        }

        override fun newArray(size: Int): Array<Departure?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
