/*
 * Holds the same group fields as UserGroup plus an optional requiresCodeForUserRegistration flag,
 * and can be mapped to JSON by Moshi and written to an Android Parcel. Because the flag has three
 * states (null, true and false), the parcel needs up to two ints for it, and the read order in
 * Creator must mirror the write order exactly.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserGroupRegistration(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "displayToUser")
    val displayToUser: Boolean,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "image")
    val image: ByteArray? = null,

    @Json(name = "requiresCodeForUserRegistration")
    val requiresCodeForUserRegistration: Boolean? = null,
) : Serializable, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (displayToUser) 1 else 0)
        out.writeString(description)
        out.writeByteArray(image)
        // A leading 0 marks a null flag, otherwise 1 is followed by the value
        if (requiresCodeForUserRegistration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (requiresCodeForUserRegistration) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserGroupRegistration> {
        /**
         * Reads fields in the order writeToParcel wrote them. The last argument reads the presence
         * int and reads a second int only when the first is non-zero. The !! on id and name throws
         * if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel): UserGroupRegistration = UserGroupRegistration(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createByteArray(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserGroupRegistration?> =
            arrayOfNulls<UserGroupRegistration>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupRegistration> = Creator()
    }
}
