/*
 * Holds a request reference together with result bytes, and moves between JSON, through a
 * generated adapter, and a Parcel. The string comes before the bytes here, the reverse of
 * LockCommandResult's order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LockFinalizeRequest(
    @Json(name = "requestReference")
    val requestReference: String,
    @Json(name = "result")
    val result: ByteArray,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reference is written first and then the length-prefixed bytes; the Creator must read
     * them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestReference)
        parcel.writeByteArray(result)
    }

    class Creator : Parcelable.Creator<LockFinalizeRequest> {
        override fun createFromParcel(parcel: Parcel): LockFinalizeRequest {
            // The reads mirror writeToParcel's order, and the !! relies on both values always
            // having been written non-null.
            return LockFinalizeRequest(
                parcel.readString()!!,
                parcel.createByteArray()!!,
            )
        }

        override fun newArray(size: Int): Array<LockFinalizeRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR that Android requires to rebuild a LockFinalizeRequest.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LockFinalizeRequest> = Creator()
    }
}
