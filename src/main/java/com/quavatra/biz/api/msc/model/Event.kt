/*
 * Pairs an optional booking with an optional ride-sharing offer, which Moshi reads from JSON and
 * which can travel through parcels or Java serialization. In the parcel, each nested object is
 * preceded by an int flag, 0 for null and 1 for present. createFromParcel reads each flag and
 * object in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "booking") val booking: BookingData? = null,
    @Json(name = "rideSharingOffer") val rideSharingOffer: RideSharingOffer? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields right after the flag, so the reader passes
            // the same parcel to BookingData's creator.
            booking.writeToParcel(out, flags)
        }

        if (rideSharingOffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rideSharingOffer.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

    class Creator : Parcelable.Creator<Event> {

        override fun createFromParcel(parcel: Parcel): Event = Event(
            booking = if (parcel.readInt() == 0) null else BookingData.CREATOR.createFromParcel(parcel),
            rideSharingOffer = if (parcel.readInt() == 0) null else RideSharingOffer.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }
}
