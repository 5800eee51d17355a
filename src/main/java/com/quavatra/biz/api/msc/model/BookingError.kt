/*
 * Makes BookingError Parcelable by hand. writeToParcel writes message, then timestamp as a
 * Serializable, then a 0/1 flag followed by raw's own fields. Creator reads them back in exactly
 * that order, so the two sides must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Error information attached to a booking.
 */
@JsonClass(generateAdapter = true)
data class BookingError(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "timestamp")
    val timestamp: OffsetDateTime? = null,
    @Json(name = "raw")
    val raw: RawBookingError? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeSerializable(timestamp)
        // The flag lets createFromParcel know whether raw's fields follow: 0 makes it skip reading
        // them and pass null.
        if (raw == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            raw.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<BookingError> {
        override fun createFromParcel(parcel: Parcel): BookingError {
            return BookingError(
                parcel.readString(),
                parcel.readSerializable() as OffsetDateTime?,
                if (parcel.readInt() == 0) null else RawBookingError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BookingError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel looks
         * for the creator when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookingError> = Creator()
    }
}
