/*
 * Holds a time span as two OffsetDateTime values, end and start, which Moshi maps from JSON keys
 * of the same names and which can also pass through an Android Parcel. Each value is written with
 * writeSerializable and read back in the same order, end first.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimeWindow(
    @param:Json(name = "end")
    val end: OffsetDateTime,
    @param:Json(name = "start")
    val start: OffsetDateTime,
) : Serializable, Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(end)
                out.writeSerializable(start)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TimeWindow> = Creator()
            }

            class Creator : Parcelable.Creator<TimeWindow> {
                /**
                 * Positional arguments fill end and then start, matching the write order in
                 * writeToParcel; reading them in the other order would swap the two timestamps.
                 */
                override fun createFromParcel(parcel: Parcel): TimeWindow =
                TimeWindow(
                    parcel.readSerializable() as OffsetDateTime,
                    
                    parcel.readSerializable() as OffsetDateTime,
                    
                )
        
                override fun newArray(size: Int): Array<TimeWindow?> = arrayOfNulls(size)
                }
}
