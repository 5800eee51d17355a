/*
 * A payment-method model holding a required type plus four optional detail objects, mapped to JSON
 * by Moshi and passable as an Android Parcel or through Java serialization. writeToParcel writes
 * the type first. Then, for the credit-account, bank, card and PayPal details in that fixed order,
 * it writes a 0/1 presence flag, followed by the detail's own parcel data when the flag is 1.
 * CREATOR reads the same sequence back, so the write order and the read order must change
 * together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodInfo(
    @Json(name = "type")
    val type: com.quavatra.biz.api.msc.model.PaymentMethodInfoType,
    @Json(name = "creditAccountDetails")
    val creditAccountDetails: com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails? = null,
    @Json(name = "bankDetails")
    val bankDetails: com.quavatra.biz.api.msc.model.PaymentMethodBankDetails? = null,
    @Json(name = "cardDetails")
    val cardDetails: com.quavatra.biz.api.msc.model.PaymentMethodCardDetails? = null,
    @Json(name = "payPalDetails")
    val payPalDetails: com.quavatra.biz.api.msc.model.PaymentMethodPayPalDetails? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            // The constant's name is written rather than its value, because the reader rebuilds
            // the type with valueOf, which matches constant names.
            parcel.writeString(type.name)
            // A 0 flag stands for null and nothing follows it, so the reader must not call that
            // detail's CREATOR.
            if (creditAccountDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                creditAccountDetails.writeToParcel(parcel, flags)
            }
            if (bankDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bankDetails.writeToParcel(parcel, flags)
            }
            if (cardDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                cardDetails.writeToParcel(parcel, flags)
            }
            if (payPalDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                payPalDetails.writeToParcel(parcel, flags)
            }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<com.quavatra.biz.api.msc.model.PaymentMethodInfo> {
            // Arguments are evaluated in order, mirroring writeToParcel: type, then credit, bank,
            // card and PayPal, each gated by its flag. For example, flags 0,1,0,0 produce an
            // object with only bankDetails set. A null type string fails the !! check, and an
            // unknown name makes valueOf throw.
            override fun createFromParcel(parcel: android.os.Parcel): com.quavatra.biz.api.msc.model.PaymentMethodInfo = com.quavatra.biz.api.msc.model.PaymentMethodInfo(
                    com.quavatra.biz.api.msc.model.PaymentMethodInfoType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails.Companion.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else com.quavatra.biz.api.msc.model.PaymentMethodBankDetails.Companion.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else com.quavatra.biz.api.msc.model.PaymentMethodCardDetails.Companion.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else com.quavatra.biz.api.msc.model.PaymentMethodPayPalDetails.Companion.CREATOR.createFromParcel(parcel)
                )
            override fun newArray(size: Int): Array<com.quavatra.biz.api.msc.model.PaymentMethodInfo?> = arrayOfNulls(size)
        }
    }
}
