/*
 * Holds one hint, a required key and an optional message, which Moshi reads from JSON and which
 * can travel through parcels or Java serialization. Its parcel form is just the two strings in
 * order, and ErrorDescription writes and reads it inline inside its own parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ErrorDescriptionHint(
    @Json(name = "key") val key: String,
    @Json(name = "message") val message: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(message)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDescriptionHint> = Creator()
    }

    class Creator : Parcelable.Creator<ErrorDescriptionHint> {

        override fun createFromParcel(parcel: Parcel): ErrorDescriptionHint = ErrorDescriptionHint(
            key = parcel.readString()!!,
            message = parcel.readString()
        )

        override fun newArray(size: Int): Array<ErrorDescriptionHint?> = arrayOfNulls(size)
    }
}
