/*
 * Carries the origin and destination location ids and an optional passenger override for a ticket
 * validation request. Moshi maps it to and from JSON, and Android parcels it. Both sides use the
 * same order: oLocationId, dLocationId, then a presence flag followed by the override only when
 * the flag is 1.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TicketValidationRequest(
    @Json(name = "oLocationId") val oLocationId: String,
    @Json(name = "dLocationId") val dLocationId: String,
    @Json(name = "passengerOverride") val passengerOverride: BookingCustomer? = null,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketValidationRequest> = Creator()
    }

    class Creator : Parcelable.Creator<TicketValidationRequest> {
        override fun createFromParcel(parcel: Parcel): TicketValidationRequest {
            // Both ids are non-null, so the !! on each readString depends on writeToParcel having
            // written real strings there; a parcel holding null at those positions throws instead
            // of building the object.
            return TicketValidationRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) BookingCustomer.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<TicketValidationRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(oLocationId)
        dest.writeString(dLocationId)
        if (passengerOverride == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            passengerOverride!!.writeToParcel(dest, flags)
        }
    }
}
