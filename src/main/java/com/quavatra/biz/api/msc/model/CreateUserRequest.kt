/*
 * Carries a user-creation request with two required strings and two optional ones, and supports
 * Moshi JSON, Java serialization and Android Parcel transport.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequest (

    @Json(name = "email")
    val email: kotlin.String,

    @Json(name = "password")
    val password: kotlin.String,

    @Json(name = "userGroupId")
    val userGroupId: kotlin.String? = null,

    @Json(name = "registrationCode")
    val registrationCode: kotlin.String? = null

) : java.io.Serializable, android.os.Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CreateUserRequest> {
            // Reads the strings in the order that writeToParcel writes them. The !! on email and
            // password holds because those values are written from non-null properties.
            override fun createFromParcel(parcel: android.os.Parcel): CreateUserRequest = CreateUserRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: kotlin.Int): Array<CreateUserRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): kotlin.Int = 0

    /**
     * The order of these writes is the Parcel format that CREATOR reads back.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: kotlin.Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(userGroupId)
        dest.writeString(registrationCode)
    }

}
