/*
 * Holds an invitation message and an optional privacy policy file reference, mapped to JSON by
 * Moshi and passed through Parcel, where the Creator must read the fields in the same order
 * writeToParcel writes them.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommunityConnectionInvitation(
    @Json(name = "message") val message: String,
    @Json(name = "privacyPolicyFileReference") val privacyPolicyFileReference: String? = null,
) : Serializable,
    Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(message)
        // Written second; Parcel strings can carry null, so a missing reference survives the round
        // trip.
        parcel.writeString(privacyPolicyFileReference)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityConnectionInvitation> = Creator()
    }

    class Creator : Parcelable.Creator<CommunityConnectionInvitation> {
        override fun createFromParcel(parcel: Parcel): CommunityConnectionInvitation {
            return CommunityConnectionInvitation(
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CommunityConnectionInvitation?> {
            return arrayOfNulls(size)
        }
    }
}
