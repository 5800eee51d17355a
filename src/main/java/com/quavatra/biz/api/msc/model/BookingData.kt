/*
 * BookingData holds a booking with its id, timestamps, state and optional completion reason,
 * cancel flag, error, payments and documents. It can be handled as JSON through a Moshi generated
 * adapter, by Java serialization and as an Android Parcel. A Parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Enums travel as their names, timestamps as Serializable, and nested models through their own
 * writeToParcel and CREATOR. Lists are stored as a count followed by their elements.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class BookingData(
    @Json(name = "booking") val booking: Booking,
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "createDate") val createDate: OffsetDateTime,
    @Json(name = "relevanceDate") val relevanceDate: OffsetDateTime,
    @Json(name = "state") val state: BookingState,
    @Json(name = "updateDate") val updateDate: OffsetDateTime,
    @Json(name = "completionReason") val completionReason: BookingCompletionState? = null,
    @Json(name = "cancelable") val cancelable: Boolean? = null,
    @Json(name = "error") val error: BookingError? = null,
    @Json(name = "paymentSummary") val paymentSummary: List<PaymentMethodInfo>? = null,
    @Json(name = "documents") val documents: List<Document>? = null
) : Serializable, Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 0 for null, 1 for present.
    override fun writeToParcel(p: Parcel, flags: Int) {
        // Booking is written first because createFromParcel reads it first through
        // Booking.CREATOR.
        booking.writeToParcel(p, flags)
        p.writeString(bookingId)
        p.writeSerializable(createDate)
        p.writeSerializable(relevanceDate)
        // On reading, valueOf throws IllegalArgumentException if the stored name matches no
        // BookingState constant.
        p.writeString(state.name)
        p.writeSerializable(updateDate)
        if (completionReason == null) p.writeInt(0) else {
            p.writeInt(1)
            p.writeString(completionReason.name)
        }
        if (cancelable == null) p.writeInt(0) else {
            p.writeInt(1)
            // After the presence flag, true is written as 1 and false as 0, so a non-null Boolean
            // takes two ints.
            p.writeInt(if (cancelable) 1 else 0)
        }
        if (error == null) p.writeInt(0) else {
            p.writeInt(1)
            error.writeToParcel(p, flags)
        }
        if (paymentSummary == null) p.writeInt(0) else {
            p.writeInt(1)
            // The count is written before the items so the reader knows how many to read and can
            // size its ArrayList.
            p.writeInt(paymentSummary.size)
            val list = paymentSummary.iterator()
            while (list.hasNext()) {
                list.next().writeToParcel(p, flags)
            }
        }
        if (documents == null) p.writeInt(0) else {
            p.writeInt(1)
            p.writeInt(documents.size)
            val get = documents.iterator()
            while (get.hasNext()) {
                get.next().writeToParcel(p, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingData> = BookingData.Creator()
    }

    class Creator : Parcelable.Creator<BookingData> {
        /**
         * Kotlin evaluates arguments left to right, so these reads follow the write order; each
         * readInt() == 0 check consumes a presence flag before the value it guards.
         */
        override fun createFromParcel(parcel: Parcel): BookingData =
            BookingData(
                Booking.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
                BookingState.valueOf(parcel.readString()!!),
                parcel.readSerializable() as OffsetDateTime,
                if (parcel.readInt() == 0) null else BookingCompletionState.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BookingError.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PaymentMethodInfo>(size).apply { repeat(size) { add(PaymentMethodInfo.CREATOR.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Elements are recreated one by one with Document.CREATOR in the order they
                    // were written, so list order is kept.
                    ArrayList<Document>(size).apply { repeat(size) { add(Document.CREATOR.createFromParcel(parcel)) } }
                }
            )

        /**
         * Returns an array of nulls of the requested size, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<BookingData?> = arrayOfNulls(size)
    }
}
