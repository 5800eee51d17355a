/*
 * Wraps one required push token string, read from and written to JSON under "pushToken" and
 * carried in an Android Parcel as a single string that Creator reads back.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MscDeviceUpdate(
    @Json(name = "pushToken") val pushToken: String
) : Serializable, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MscDeviceUpdate> = Creator()
    }

    class Creator : Parcelable.Creator<MscDeviceUpdate> {
        /**
         * !! makes a null string read from the Parcel throw a NullPointerException, since
         * pushToken cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): MscDeviceUpdate = MscDeviceUpdate(parcel.readString()!!)
        override fun newArray(size: Int): Array<MscDeviceUpdate?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pushToken)
    }
}
