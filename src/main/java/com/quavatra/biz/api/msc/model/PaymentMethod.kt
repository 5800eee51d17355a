/*
 * Describes a payment method by its reference, its type and optional bank, card or PayPal details,
 * serialized as JSON through Moshi annotations and to an Android Parcel through writeToParcel and
 * Creator. The parcel holds the reference, then the type's constant name, then for each detail
 * object a 0 or 1 flag followed by that object's own data only when the flag is 1.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethod(
    @Json(name = "reference")
    val reference: String,
    @Json(name = "type")
    val type: Type,
    @Json(name = "bankDetails")
    val bankDetails: PaymentMethodBankDetails? = null,
    @Json(name = "cardDetails")
    val cardDetails: PaymentMethodCardDetails? = null,
    @Json(name = "payPalDetails")
    val payPalDetails: PaymentMethodPayPalDetails? = null
) : Serializable, Parcelable {
  /**
   * The type is stored by its constant name, which Creator turns back into the constant with
   * valueOf; each detail writes 0 when null and otherwise 1 followed by its data.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(reference)
    writeString(type.name)
    if (bankDetails == null) writeInt(0) else {
      writeInt(1)
      bankDetails.writeToParcel(parcel, flags)
    }
    if (cardDetails == null) writeInt(0) else {
      writeInt(1)
      cardDetails.writeToParcel(parcel, flags)
    }
    if (payPalDetails == null) writeInt(0) else {
      writeInt(1)
      payPalDetails.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<PaymentMethod> {
    /**
     * Arguments are read in the order writeToParcel wrote them; a flag of 0 yields null without
     * reading more, and valueOf throws if the stored name matches no Type constant.
     */
    override fun createFromParcel(parcel: Parcel) =
        PaymentMethod(
            parcel.readString()!!,
            Type.valueOf(parcel.readString()!!),
            parcel.run { if (readInt() == 0) null else PaymentMethodBankDetails.CREATOR.createFromParcel(parcel) },
            parcel.run { if (readInt() == 0) null else PaymentMethodCardDetails.CREATOR.createFromParcel(parcel) },
            parcel.run { if (readInt() == 0) null else PaymentMethodPayPalDetails.CREATOR.createFromParcel(parcel) }
        )

    override fun newArray(size: Int) =
        arrayOfNulls<PaymentMethod>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
  }

  /**
   * Each constant's JSON name and value are the same text as its constant name.
   */
  @JsonClass(generateAdapter = false)
  enum class Type(val value: String) {
    @Json(name = "BANK")
    BANK("BANK"),
    @Json(name = "CARD")
    CARD("CARD"),
    @Json(name = "INVOICE")
    INVOICE("INVOICE"),
    @Json(name = "PAYPAL")
    PAYPAL("PAYPAL"),
  }
}
