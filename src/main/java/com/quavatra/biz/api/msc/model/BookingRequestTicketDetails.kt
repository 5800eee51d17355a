/*
 * Describes the passengers for a booking ticket: an optional override customer and an optional
 * list of customers, both defaulting to null. Adds parcel, serialization and JSON support.
 * writeToParcel and Creator.createFromParcel share a byte layout that must stay in step, and
 * equality and hashing cover both fields.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingRequestTicketDetails(

    @Json(name = "passengerOverride")
    val passengerOverride: BookingCustomer? = null,

    @Json(name = "passengers")
    val passengers: List<BookingCustomer>? = null,

    ) : Serializable, Parcelable {

    override fun toString(): String =
        "BookingRequestTicketDetails(passengerOverride=$passengerOverride, passengers=$passengers)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingRequestTicketDetails) return false

        if (passengerOverride != other.passengerOverride) return false
        if (passengers != other.passengers) return false

        return true
    }

    /**
     * Null fields count as 0; for example, with both fields null the result is 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = passengerOverride?.hashCode() ?: 0
        result = 31 * result + (passengers?.hashCode() ?: 0)
        return result
    }

    /**
     * The layout is a 0/1 marker and then the override's own fields, followed by a 0/1 marker, the
     * list size and each customer in list order. An empty list writes marker 1 and size 0, which
     * reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (passengerOverride == null) {
                writeInt(0)
            } else {
                writeInt(1)
                passengerOverride.writeToParcel(parcel, flags)
            }
            if (passengers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(passengers.size)
                passengers.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRequestTicketDetails> = Creator()
    }

    class Creator : Parcelable.Creator<BookingRequestTicketDetails> {
        override fun createFromParcel(parcel: Parcel): BookingRequestTicketDetails {
            val passengerOverride = if (parcel.readInt() == 0) null
            else BookingCustomer.CREATOR.createFromParcel(parcel)
            // The size read here decides how many customers are consumed, so it must come before
            // them, exactly as writeToParcel wrote it.
            val passengers = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    BookingCustomer.CREATOR.createFromParcel(parcel)
                }
            }
            return BookingRequestTicketDetails(
                passengerOverride = passengerOverride,
                passengers = passengers,
            )
        }

        override fun newArray(size: Int): Array<BookingRequestTicketDetails?> = arrayOfNulls(size)
    }
}
