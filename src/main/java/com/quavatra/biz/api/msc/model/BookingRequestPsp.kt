/*
 * Wraps an optional logpay payment block and makes it Parcelable, Serializable and mapped to JSON.
 * Equality, hashing and the parcel format all depend on that single field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * JvmOverloads gives Java callers a no-argument constructor that leaves logpay null.
 */
@JsonClass(generateAdapter = true)
data class BookingRequestPsp @JvmOverloads constructor(

    @Json(name = "logpay")
    val logpay: BookingRequestPspLogpay? = null,

) : Serializable, Parcelable {

    override fun toString(): String = "BookingRequestPsp(logpay=$logpay)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingRequestPsp) return false

        if (logpay != other.logpay) return false

        return true
    }

    override fun hashCode(): Int = logpay?.hashCode() ?: 0

    /**
     * Writes 0 for a null logpay, or 1 followed by the logpay fields; createFromParcel reads the
     * same marker first, so the two methods must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (logpay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logpay.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRequestPsp> = Creator()
    }

    class Creator : Parcelable.Creator<BookingRequestPsp> {
        override fun createFromParcel(parcel: Parcel): BookingRequestPsp =
            BookingRequestPsp(
                logpay = if (parcel.readInt() == 0) null
                else BookingRequestPspLogpay.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<BookingRequestPsp?> = arrayOfNulls(size)
    }
}
