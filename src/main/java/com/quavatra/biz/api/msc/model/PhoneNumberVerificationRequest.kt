/*
 * Carries a single required code for phone number verification through Moshi JSON, Java
 * serialization and an Android Parcel, where the code is the only value written and is read back
 * from the same position.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PhoneNumberVerificationRequest(
        @Json(name = "code") val code: String
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberVerificationRequest> = Creator()
    }

    class Creator : Parcelable.Creator<PhoneNumberVerificationRequest> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberVerificationRequest {
            // The !! makes a null string in the parcel throw, keeping code non-null.
            return PhoneNumberVerificationRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneNumberVerificationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
