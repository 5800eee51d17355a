/*
 * Carries the single advertiseIdentifier string for a lock connect request, in JSON through a
 * generated adapter and across Android components as a Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LockConnectCommandRequest(
    @Json(name = "advertiseIdentifier")
    val advertiseIdentifier: String
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The only parcel field is one string, read back in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertiseIdentifier)
    }

    class Creator : Parcelable.Creator<LockConnectCommandRequest> {
        override fun createFromParcel(parcel: Parcel): LockConnectCommandRequest {
            // The !! relies on writeToParcel always writing a non-null string.
            return LockConnectCommandRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LockConnectCommandRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR that Android looks up to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LockConnectCommandRequest> = Creator()
    }
}
