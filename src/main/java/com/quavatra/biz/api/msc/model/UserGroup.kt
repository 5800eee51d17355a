/*
 * Holds a user group as an immutable value that Moshi can map to JSON and Android can pass through
 * a Parcel. writeToParcel and createFromParcel must keep the same field order, because the parcel
 * carries no names.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserGroup(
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
) : Serializable, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The Boolean travels as an int, and createFromParcel treats any non-zero value as true.
        out.writeInt(if (displayToUser) 1 else 0)
        out.writeString(description)
        out.writeByteArray(image)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserGroup> {
        override fun createFromParcel(parcel: Parcel): UserGroup = UserGroup(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createByteArray()
        )

        override fun newArray(size: Int): Array<UserGroup?> = arrayOfNulls<UserGroup>(size)
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes
         * as a plain Java field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroup> = Creator()
    }
}
