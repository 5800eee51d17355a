/*
 * An immutable pair of a PayPal user id and a billing agreement id, both required. Its generated
 * Moshi adapter turns it into JSON, and it goes into an Android Parcel as two strings that are
 * read back in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogPayAddPayPalAccountRequest(
    @Json(name = "payPalUserId")
    val payPalUserId: String,
    @Json(name = "billingAgreementId")
    val billingAgreementId: String,
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(payPalUserId)
            writeString(billingAgreementId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogPayAddPayPalAccountRequest> = Creator()
    }

    class Creator : Parcelable.Creator<LogPayAddPayPalAccountRequest> {
        /**
         * Both properties are non-null, so a null string read from the parcel fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            LogPayAddPayPalAccountRequest(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<LogPayAddPayPalAccountRequest>(size)
    }
}
