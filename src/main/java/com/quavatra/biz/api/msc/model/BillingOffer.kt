/*
 * Holds one billing offer for a product, built either from JSON by the generated Moshi adapter or
 * rebuilt from an Android Parcel. writeToParcel and Creator.createFromParcel are a matched pair:
 * the writer emits fields in declaration order and the reader consumes them in that same order.
 * Any field that is added, removed or reordered must change in both methods together. Nullable
 * fields that are not strings carry an int presence marker first, while strings rely on Parcel's
 * own null handling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Only productReference and billingAccount are required. costCenterRequired defaults to false, but
 * an explicit null is still accepted and kept by both the JSON and parcel paths.
 */
@JsonClass(generateAdapter = true)
data class BillingOffer(
    @Json(name = "productReference")
    val productReference: String,
    @Json(name = "billingAccount")
    val billingAccount: BillingAccount,
    @Json(name = "costCenterRequired")
    val costCenterRequired: Boolean? = false,
    @Json(name = "costCenters")
    val costCenters: List<CostCenter>? = null,
    @Json(name = "creditBillingAccountIdentifier")
    val creditBillingAccountIdentifier: String? = null,
    @Json(name = "creditBillingAccounts")
    val creditBillingAccounts: List<BillingAccount>? = null,
    @Json(name = "groups")
    val groups: List<LabeledPriceGroup>? = null,
    @Json(name = "paymentMethods")
    val paymentMethods: List<PaymentMethod>? = null,
    @Json(name = "preferredPaymentMethodReference")
    val preferredPaymentMethodReference: String? = null,
    @Json(name = "priceToPay")
    val priceToPay: Price? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as marker 1, then its size, then each element. For example, two cost
     * centers write 1, 2, entry, entry, and null writes just 0. An empty list writes 1, 0, so it
     * reads back as empty rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(productReference)
            billingAccount.writeToParcel(this, flags)
            // false writes 1 then 0, and null writes a single 0, so null and false stay distinct
            // after a round trip.
            if (costCenterRequired == null) writeInt(0) else {
                writeInt(1); writeInt(if (costCenterRequired) 1 else 0)
            }
            if (costCenters == null) writeInt(0) else {
                writeInt(1); writeInt(costCenters.size); costCenters.forEach { it.writeToParcel(this, flags) }
            }
            writeString(creditBillingAccountIdentifier)
            if (creditBillingAccounts == null) writeInt(0) else {
                writeInt(1); writeInt(creditBillingAccounts.size); creditBillingAccounts.forEach { it.writeToParcel(this, flags) }
            }
            if (groups == null) writeInt(0) else {
                writeInt(1); writeInt(groups.size); groups.forEach { it.writeToParcel(this, flags) }
            }
            if (paymentMethods == null) writeInt(0) else {
                writeInt(1); writeInt(paymentMethods.size); paymentMethods.forEach { it.writeToParcel(this, flags) }
            }
            writeString(preferredPaymentMethodReference)
            if (priceToPay == null) writeInt(0) else {
                writeInt(1); priceToPay.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<BillingOffer> {
        /**
         * Reads in exactly the writer's order. The !! on productReference throws if a null string
         * is read there, which this writer does not produce because the field is non-null. Each
         * loop bound readInt() is evaluated once, reading the element count that follows the
         * presence marker.
         */
        override fun createFromParcel(parcel: Parcel): BillingOffer {
            return BillingOffer(
                parcel.readString()!!,
                BillingAccount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else arrayListOf<CostCenter>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(CostCenter.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<BillingAccount>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(BillingAccount.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<LabeledPriceGroup>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(LabeledPriceGroup.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<PaymentMethod>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(PaymentMethod.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BillingOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingOffer> = Creator()
    }
}
