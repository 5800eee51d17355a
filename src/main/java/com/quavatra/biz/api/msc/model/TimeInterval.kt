/*
 * Holds optional start and end times as raw strings, with no parsing or format checks, for Moshi
 * JSON mapping and Android parceling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TimeInterval(
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * startTime is written before endTime to match the read order in createFromParcel; writeString
     * accepts null, so an absent bound reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInterval> = Creator()
    }

    class Creator : Parcelable.Creator<TimeInterval> {
        override fun createFromParcel(parcel: Parcel): TimeInterval {
            return TimeInterval(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeInterval?> {
            return arrayOfNulls(size)
        }
    }
}
