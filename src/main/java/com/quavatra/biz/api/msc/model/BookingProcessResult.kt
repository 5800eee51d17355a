/*
 * Holds the outcome of a booking process, read from JSON through Moshi using the key names in the
 * annotations, and passed between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order and Creator.createFromParcel reads them back in exactly that order, so
 * the two must be changed together. Required fields are written directly. Each nullable field is
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingProcessResult(
    @Json(name = "booking") val booking: Booking,
    @Json(name = "bookingId") val bookingId: String,
    @Json(name = "createDate") val createDate: OffsetDateTime,
    @Json(name = "relevanceDate") val relevanceDate: OffsetDateTime,
    @Json(name = "state") val state: BookingState,
    @Json(name = "updateDate") val updateDate: OffsetDateTime,
    @Json(name = "success") val success: Boolean,
    @Json(name = "completionReason") val completionReason: BookingCompletionState? = null,
    @Json(name = "cancelable") val cancelable: Boolean? = null,
    @Json(name = "error") val error: BookingError? = null,
    @Json(name = "paymentSummary") val paymentSummary: List<PaymentMethodInfo>? = null,
    @Json(name = "documents") val documents: List<Document>? = null,
) : Serializable, Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested Booking writes itself inline with no presence flag, so Creator must read it
        // first, through Booking.CREATOR.
        booking.writeToParcel(parcel, flags)
        parcel.writeString(this.bookingId)
        // The three timestamps go through Java serialization and are cast back to OffsetDateTime
        // on read.
        parcel.writeSerializable(this.createDate)
        parcel.writeSerializable(this.relevanceDate)
        // Enums are stored by constant name, so renaming a constant makes valueOf throw when an
        // older parcel is read.
        parcel.writeString(this.state.name)
        parcel.writeSerializable(this.updateDate)
        // Booleans are stored as ints: 1 for true, 0 for false.
        parcel.writeInt(if (this.success) 1 else 0)
        if (this.completionReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.completionReason.name)
        }
        if (this.cancelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: cancelable = false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (this.cancelable) 1 else 0)
        }
        if (this.error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.error.writeToParcel(parcel, flags)
        }
        if (this.paymentSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists write the flag, then the size, then each item, so a two-item list becomes 1,
            // 2, item, item.
            parcel.writeInt(this.paymentSummary.size)
            for (p in this.paymentSummary) {
                p.writeToParcel(parcel, flags)
            }
        }
        if (this.documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.documents.size)
            for (p in this.documents) {
                p.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingProcessResult> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProcessResult> {
        override fun createFromParcel(parcel: Parcel): BookingProcessResult {
            val booking = Booking.CREATOR.createFromParcel(parcel)
            val bookingId = parcel.readString()!!
            val createDate = parcel.readSerializable() as OffsetDateTime
            val relevanceDate = parcel.readSerializable() as OffsetDateTime
            val state = BookingState.valueOf(parcel.readString()!!)
            val updateDate = parcel.readSerializable() as OffsetDateTime
            val success = parcel.readInt() != 0
            // Each flag read here must line up with the write order in writeToParcel, because a
            // single mismatch shifts every later read.
            val completionReason = if (parcel.readInt() == 0) null
                else BookingCompletionState.valueOf(parcel.readString()!!)
            val cancelable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val error = if (parcel.readInt() == 0) null else BookingError.CREATOR.createFromParcel(parcel)
            val paymentSummary: ArrayList<PaymentMethodInfo>?
            if (parcel.readInt() == 0) {
                paymentSummary = null
            } else {
                val size = parcel.readInt()
                // Pre-sized to the count read from the parcel, and the loop then reads exactly
                // that many items.
                paymentSummary = ArrayList(size)
                var index = 0
                while (index != size) {
                    paymentSummary.add(PaymentMethodInfo.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val documents: ArrayList<Document>?
            if (parcel.readInt() == 0) {
                documents = null
            } else {
                val size = parcel.readInt()
                documents = ArrayList(size)
                var index = 0
                while (index != size) {
                    documents.add(Document.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return BookingProcessResult(booking, bookingId, createDate, relevanceDate, state, updateDate,
                success, completionReason, cancelable, error, paymentSummary, documents)
        }

        override fun newArray(size: Int): Array<BookingProcessResult?> {
            // Returns empty slots for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
