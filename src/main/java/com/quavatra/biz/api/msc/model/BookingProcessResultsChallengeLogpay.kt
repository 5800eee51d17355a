/*
 * Holds the logpay part of a payment challenge, a single required URL string, readable from JSON
 * and passable as a Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingProcessResultsChallengeLogpay(
    @Json(name = "urlToPsp") val urlToPsp: String
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingProcessResultsChallengeLogpay> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProcessResultsChallengeLogpay> {
        /**
         * The !! turns a null string into a NullPointerException; writeToParcel always writes the
         * non-null urlToPsp, so a matching parcel never holds one.
         */
        override fun createFromParcel(source: Parcel): BookingProcessResultsChallengeLogpay =
            BookingProcessResultsChallengeLogpay(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<BookingProcessResultsChallengeLogpay>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlToPsp)
    }
}
