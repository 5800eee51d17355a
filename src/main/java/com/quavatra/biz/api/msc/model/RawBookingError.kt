/*
 * Carries an error's required originator and optional code, and can travel through Parcels, Java
 * serialization and Moshi JSON. writeToParcel writes the two strings in order and Creator reads
 * them back in that same order, so a change to one side needs a matching change to the other.
 * Because of the non-null assertion, reading a parcel whose first string is null throws.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RawBookingError(
    @Json(name = "originator")
    val originator: String,
    @Json(name = "code")
    val code: String? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(originator)
        out.writeString(code)
    }

    class Creator : Parcelable.Creator<RawBookingError> {
        override fun createFromParcel(parcel: Parcel): RawBookingError =
            RawBookingError(
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<RawBookingError?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawBookingError> = Creator()
    }
}
