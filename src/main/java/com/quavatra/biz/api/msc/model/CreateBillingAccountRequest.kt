/*
 * Holds an optional secret string for a billing-account creation request so that it can be sent as
 * JSON through Moshi, through Java serialization or through an Android Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateBillingAccountRequest (

    @Json(name = "secret")
    val secret: kotlin.String? = null

) : java.io.Serializable, android.os.Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CreateBillingAccountRequest> {
            // Reads back the single string that writeToParcel writes, so a null secret comes back
            // as null.
            override fun createFromParcel(parcel: android.os.Parcel): CreateBillingAccountRequest = CreateBillingAccountRequest(
                parcel.readString()
            )
            override fun newArray(size: kotlin.Int): Array<CreateBillingAccountRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): kotlin.Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: kotlin.Int) {
        dest.writeString(secret)
    }

}
