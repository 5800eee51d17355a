/*
 * Holds the itemized effective costs, their total and the payments, decoded by Moshi and passable
 * between Android components as a Parcel. writeToParcel writes each list as a count followed by
 * its elements, with the total between the two lists. Creator reads them back in exactly that
 * order, so any change to one side must be mirrored in the other.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * Effective costs detailed data.
 */
@JsonClass(generateAdapter = true)
data class EffectiveCostsDetails(
    /**
     * The items that make up the effective costs.
     */
    @Json(name = "items")
    val items: List<LabeledPrice>,
    /**
     * The total costs.
     */
    @Json(name = "total")
    val total: LabeledMultiPrice,
    /**
     * The payments of the effective costs.
     */
    @Json(name = "payments")
    val payments: List<LabeledPayment>,
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { next ->
            next.writeToParcel(dest, flags)
        }
        total.writeToParcel(dest, flags)
        dest.writeInt(payments.size)
        payments.forEach { next ->
            next.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectiveCostsDetails> = Creator()
    }

    /**
     * Each element is read through its own type's CREATOR; a wrong count would make every later
     * read consume the wrong bytes.
     */
    class Creator : Parcelable.Creator<EffectiveCostsDetails> {
        override fun createFromParcel(parcel: Parcel): EffectiveCostsDetails {
            val itemsSize = parcel.readInt()
            val items = ArrayList<LabeledPrice>(itemsSize)
            for (index in 0 until itemsSize) {
                items.add(LabeledPrice.CREATOR.createFromParcel(parcel))
            }
            val total = LabeledMultiPrice.CREATOR.createFromParcel(parcel)
            val paymentsSize = parcel.readInt()
            val payments = ArrayList<LabeledPayment>(paymentsSize)
            for (index in 0 until paymentsSize) {
                payments.add(LabeledPayment.CREATOR.createFromParcel(parcel))
            }
            return EffectiveCostsDetails(items, total, payments)
        }

        override fun newArray(size: Int) = Array<EffectiveCostsDetails?>(size) { null }
    }
}
