/*
 * Holds the optional checkout link of a new payment method response, and lets it travel through
 * Moshi JSON and Android parcels.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Used to represent a new payment method response object and all its contents.
 **/
@JsonClass(generateAdapter = true)
data class MollieNewPaymentMethodResponse(
    @Json(name = "checkout")
    val checkout: String? = null	//checkout link
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * checkout may be null; writeString stores that null and readString in createFromParcel
     * returns it as is, so no !! is used there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(checkout)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MollieNewPaymentMethodResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MollieNewPaymentMethodResponse> {
        override fun createFromParcel(parcel: Parcel): MollieNewPaymentMethodResponse {
            // Reads the one string that writeToParcel wrote, null included.
            val checkout = parcel.readString()
            return MollieNewPaymentMethodResponse(checkout)
        }

        /**
         * Allocates an array of the requested size filled with nulls, as Parcelable.Creator
         * requires for reading typed arrays.
         */
        override fun newArray(size: Int): Array<MollieNewPaymentMethodResponse?> {
            return arrayOfNulls(size)
        }
    }
}
