/*
 * Wraps the single urlToInitiator string sent when a new payment method is requested, and makes it
 * transferable through Moshi JSON and Android parcels.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Used to represent a new payment method request object.
 **/
@JsonClass(generateAdapter = true)
data class MollieNewPaymentMethodRequest(
    @Json(name = "urlToInitiator")
    val urlToInitiator: String //url the payment is initiated from
) : Serializable, Parcelable {

    override fun describeContents() = 0
    /**
     * Only urlToInitiator is written, so createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(urlToInitiator)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MollieNewPaymentMethodRequest> = Creator()
    }

    class Creator : Parcelable.Creator<MollieNewPaymentMethodRequest> {
        override fun createFromParcel(parcel: Parcel): MollieNewPaymentMethodRequest {
            // The property is non-null, so !! throws NullPointerException if the parcel holds a
            // null string at this position.
            val urlToInitiator = parcel.readString()!!
            return MollieNewPaymentMethodRequest(urlToInitiator)
        }

        override fun newArray(size: Int): Array<MollieNewPaymentMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
