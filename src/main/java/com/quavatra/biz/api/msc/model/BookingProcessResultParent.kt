/*
 * Carries a single success flag from a booking process response, readable from JSON through Moshi
 * and passable between Android components as a Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingProcessResultParent(
    @Json(name = "success") val success: Boolean
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingProcessResultParent> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProcessResultParent> {
        override fun createFromParcel(source: Parcel): BookingProcessResultParent =
            BookingProcessResultParent(source.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<BookingProcessResultParent>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (success) 1 else 0))
    }
}
