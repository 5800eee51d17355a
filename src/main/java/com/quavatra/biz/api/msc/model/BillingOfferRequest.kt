/*
 * Carries a request for a billing offer, made of a required product reference and an optional
 * credit billing account identifier, and can be both converted by Moshi and parceled on Android.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingOfferRequest (
    @Json(name = "productReference")
    val productReference: String,
    @Json(name = "creditBillingAccountIdentifier")
    val creditBillingAccountIdentifier: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields go through writeString, which handles null itself, so no presence marker is
     * needed. createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(productReference)
        writeString(creditBillingAccountIdentifier)
    }

    class Creator : Parcelable.Creator<BillingOfferRequest> {
        override fun createFromParcel(parcel: Parcel): BillingOfferRequest {
            return BillingOfferRequest (
                parcel.readString()!!,
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<BillingOfferRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingOfferRequest> = Creator()
    }
}
