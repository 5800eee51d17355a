/*
 * Credit-account payment details made of an optional name, icon bytes and billing category code,
 * mapped to JSON by Moshi and supporting Android Parcel. writeToParcel writes string, byte array,
 * string, and CREATOR reads them back in that exact order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodInfoCreditAccountDetails(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "icon")
    val icon: ByteArray? = null,
    @Json(name = "billingCategoryCode")
    val billingCategoryCode: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeString(name)
            // A null array is written as length -1, and createByteArray turns that back into null,
            // so a missing icon survives the round trip as null.
            parcel.writeByteArray(icon)
            parcel.writeString(billingCategoryCode)
    }

    companion object {
        @JvmField
        val CREATOR = object :
            android.os.Parcelable.Creator<com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails> {
            // The read order must stay name, icon, billingCategoryCode to match writeToParcel.
            override fun createFromParcel(parcel: android.os.Parcel): com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails =
                com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails(
                    parcel.readString(),
                    parcel.createByteArray(),
                    parcel.readString()
                )
            override fun newArray(size: Int): Array<com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails?> =
                arrayOfNulls(size)
        }
    }
}
