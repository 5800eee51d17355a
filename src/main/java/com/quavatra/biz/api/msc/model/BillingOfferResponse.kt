/*
 * Wraps the single BillingOffer returned by the API. Moshi generates its JSON adapter, and its
 * parcel form is exactly the offer's own parcel form.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingOfferResponse(
    @Json(name = "offer")
    val offer: BillingOffer
): Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so createFromParcel must read exactly what BillingOffer
        // writes and nothing more.
        offer.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingOfferResponse> = Creator()
    }

    class Creator : Parcelable.Creator<BillingOfferResponse> {
        /**
         * Rebuilds the offer with BillingOffer's creator, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = BillingOfferResponse(BillingOffer.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int) = arrayOfNulls<BillingOfferResponse>(size)
    }
}
