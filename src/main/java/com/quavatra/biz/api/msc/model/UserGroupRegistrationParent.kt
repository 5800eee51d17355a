/*
 * Holds one optional requiresCodeForUserRegistration flag that Moshi maps from JSON and that can
 * travel through Android Parcels or Java serialization. The Parcel form is a presence int, 0 for
 * null and 1 otherwise, followed by the flag as 0 or 1 only when present, and Creator reads the
 * values back in that order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserGroupRegistrationParent(
    @Json(name = "requiresCodeForUserRegistration")
    val requiresCodeForUserRegistration: Boolean? = null,
) : Serializable,
    Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        if (requiresCodeForUserRegistration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (requiresCodeForUserRegistration) 1 else 0))
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupRegistrationParent> = Creator()
    }

    class Creator : Parcelable.Creator<UserGroupRegistrationParent> {
        override fun createFromParcel(parcel: Parcel): UserGroupRegistrationParent =
            UserGroupRegistrationParent(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored value reads back as true.
                    parcel.readInt() != 0
                },
            )

        override fun newArray(size: Int): Array<UserGroupRegistrationParent?> = arrayOfNulls(size)
    }
}
