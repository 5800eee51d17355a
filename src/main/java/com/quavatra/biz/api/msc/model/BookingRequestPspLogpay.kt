/*
 * Holds the two required URL strings of a logpay request and makes them Parcelable, Serializable
 * and mapped to JSON. Equality and hashing use both fields.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingRequestPspLogpay @JvmOverloads constructor(

    @Json(name = "urlToInitiator")
    val urlToInitiator: String,

    @Json(name = "urlToCancel")
    val urlToCancel: String,

    ) : Serializable, Parcelable {

    override fun toString(): String =
        "BookingRequestPspLogpay(urlToInitiator=$urlToInitiator, urlToCancel=$urlToCancel)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingRequestPspLogpay) return false

        if (urlToInitiator != other.urlToInitiator) return false
        if (urlToCancel != other.urlToCancel) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 combination, so swapping the two strings generally changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = urlToInitiator.hashCode()
        result = 31 * result + urlToCancel.hashCode()
        return result
    }

    /**
     * The write order must match the read order in createFromParcel: urlToInitiator first, then
     * urlToCancel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlToInitiator)
        parcel.writeString(urlToCancel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRequestPspLogpay> = Creator()
    }

    class Creator : Parcelable.Creator<BookingRequestPspLogpay> {
        /**
         * The non-null assertions hold for parcels produced by writeToParcel, because both
         * properties are non-null and so a null string is never written.
         */
        override fun createFromParcel(parcel: Parcel): BookingRequestPspLogpay =
            BookingRequestPspLogpay(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<BookingRequestPspLogpay?> = arrayOfNulls(size)
    }
}
