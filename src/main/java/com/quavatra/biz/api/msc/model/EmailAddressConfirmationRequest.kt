/*
 * Carries the onboarding secret that confirms a registered e-mail address, as JSON through Moshi
 * and as a Parcel holding that one string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Confirmation of a registered e-mail address.
 */
@JsonClass(generateAdapter = true)
data class EmailAddressConfirmationRequest(
    /**
     * The onboarding secret.
     */
    @Json(name = "onboardingSecret")
    val onboardingSecret: String,
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(onboardingSecret)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailAddressConfirmationRequest> = Creator()
    }

    class Creator : Parcelable.Creator<EmailAddressConfirmationRequest> {
        override fun createFromParcel(parcel: Parcel): EmailAddressConfirmationRequest {
            // The not-null assertion throws if the parcel held a null string at this position,
            // which writeToParcel does not write since the property is non-null.
            return EmailAddressConfirmationRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int) = Array<EmailAddressConfirmationRequest?>(size) { null }
    }
}
