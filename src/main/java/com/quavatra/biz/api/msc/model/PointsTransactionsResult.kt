/*
 * Bundles a page, a points summary and an optional list of transactions, read from JSON by a Moshi
 * adapter and passed as a Parcelable. Parceling is nested: writeToParcel hands off to each part's
 * own writeToParcel, and Creator.createFromParcel reads the parts back through each type's CREATOR
 * in the same sequence.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PointsTransactionsResult(
    @Json(name = "page") val page: Page,
    @Json(name = "summary") val summary: PointsSummary,
    @Json(name = "transactions") val transactions: List<PointsTransaction>? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
        summary.writeToParcel(parcel, flags)
        // Presence flag, then the size and each item
        val transactions = this.transactions
        // A null list and an empty list stay distinct: null writes only 0, while an empty list
        // writes 1 and then a size of 0.
        if (transactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactions.size)
            for (transaction in transactions) {
                transaction.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PointsTransactionsResult> {
        override fun createFromParcel(parcel: Parcel): PointsTransactionsResult {
            val page = Page.CREATOR.createFromParcel(parcel)
            val summary = PointsSummary.CREATOR.createFromParcel(parcel)
            val transactions: ArrayList<PointsTransaction>?
            if (parcel.readInt() == 0) {
                transactions = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count, so adding the items does not make it
                // grow again.
                transactions = ArrayList(size)
                var index = 0
                while (index != size) {
                    transactions.add(PointsTransaction.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return PointsTransactionsResult(page, summary, transactions)
        }

        override fun newArray(size: Int): Array<PointsTransactionsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsTransactionsResult> = Creator()
    }
}
