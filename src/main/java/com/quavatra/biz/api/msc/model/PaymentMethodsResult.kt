/*
 * Holds the list of payment methods and an optional reference to the preferred one, and supports
 * Moshi JSON, Java serialization and Android Parcel transport. The parcel layout is a count, then
 * each PaymentMethod written by its own writeToParcel, then the nullable reference string, and
 * Creator must read back in exactly this order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodsResult(
        @Json(name = "paymentMethods") val paymentMethods: List<PaymentMethod>,
        @Json(name = "preferredPaymentMethodReference") val preferredPaymentMethodReference: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each element without a null marker
        parcel.writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(preferredPaymentMethodReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsResult> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMethodsResult> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsResult {
            val size = parcel.readInt()
            // The count read back sizes the list and drives the loop; a count of zero yields an
            // empty list without reading any element.
            val list = ArrayList<PaymentMethod>(size)
            var index = 0
            while (index != size) {
                list.add(PaymentMethod.CREATOR.createFromParcel(parcel))
                index++
            }
            // The reference may come back null, matching the nullable field.
            return PaymentMethodsResult(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMethodsResult?> {
            return arrayOfNulls(size)
        }
    }
}
