/*
 * Holds a ride-sharing offer's departure time, optional arrival time and optional message, and
 * moves it between processes as a Parcel and to and from JSON through a Moshi adapter.
 * writeToParcel and Creator.createFromParcel must handle the three fields in the same order,
 * because a Parcel carries no field names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PriveRexRideSharingDetailsOffer(
    @Json(name = "departureTime") val departureTime: OffsetDateTime,
    @Json(name = "arrivalTime") val arrivalTime: OffsetDateTime? = null,
    @Json(name = "message") val message: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable arrivalTime and message are written with no presence flag; the reader casts
     * arrivalTime to a nullable type so that a null value can come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeSerializable(departureTime)
            writeSerializable(arrivalTime)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexRideSharingDetailsOffer> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexRideSharingDetailsOffer> {

        override fun createFromParcel(parcel: Parcel): PriveRexRideSharingDetailsOffer {
            return with (parcel) {
                PriveRexRideSharingDetailsOffer(
                    readSerializable() as OffsetDateTime,
                    readSerializable() as OffsetDateTime?,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<PriveRexRideSharingDetailsOffer?> { return arrayOfNulls(size) }
    }
}
