/*
 * Pairs a required identifier with an optional message. Its generated adapter reads it from JSON,
 * and it is written to a Parcel as two strings in declaration order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingProductRequest(

    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "message")
    val message: String? = null

) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the same two strings in this order and asserts that the first is
        // non-null. writeString accepts null, so a null message is read back as null.
        dest.writeString(identifier)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingProductRequest> =
            object : Parcelable.Creator<RideSharingProductRequest> {
                override fun newArray(size: Int) = arrayOfNulls<RideSharingProductRequest>(size)
                override fun createFromParcel(parcel: Parcel) = RideSharingProductRequest(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }
    }
}
