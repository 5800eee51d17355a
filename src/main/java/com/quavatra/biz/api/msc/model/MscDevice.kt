/*
 * Wraps one required device token string, read from and written to JSON under "deviceToken" and
 * copied through an Android Parcel as a single string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MscDevice(
    @Json(name = "deviceToken") val deviceToken: String
) : Serializable, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MscDevice> = Creator()
    }

    class Creator : Parcelable.Creator<MscDevice> {
        /**
         * !! turns a null string read from the Parcel into a NullPointerException, since
         * deviceToken cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): MscDevice = MscDevice(parcel.readString()!!)
        override fun newArray(size: Int): Array<MscDevice?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceToken)
    }
}
