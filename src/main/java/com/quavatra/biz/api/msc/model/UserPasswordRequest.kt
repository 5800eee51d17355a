/*
 * Carries a new password as a request body that Moshi maps to a JSON object under the key
 * newPassword, and that can also pass through an Android Parcel or Java serialization.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserPasswordRequest(
    @Json(name = "newPassword") val newPassword: String
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPasswordRequest> = Creator()
    }

    /**
     * Rebuilds the request by reading back the single string that writeToParcel wrote; a null
     * string read there throws.
     */
    class Creator : Parcelable.Creator<UserPasswordRequest> {
        override fun createFromParcel(parcel: Parcel) = UserPasswordRequest(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newPassword)
    }
}
