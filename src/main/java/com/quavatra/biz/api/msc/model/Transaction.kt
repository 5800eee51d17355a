/*
 * Holds one transaction with four required and five optional fields, and carries it across Android
 * Parcels as well as Java serialization. writeToParcel emits the fields in a fixed order and
 * Creator reads them back in exactly that order. A change to one side must be mirrored in the
 * other.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Transaction(
    @Json(name = "date") val date: OffsetDateTime,
    @Json(name = "items") val items: List<LabeledPrice>,
    @Json(name = "total") val total: LabeledMultiPrice,
    @Json(name = "payments") val payments: List<LabeledPrice>,
    @Json(name = "owner") val owner: UserBase? = null,
    @Json(name = "type") val type: TransactionType? = null,
    @Json(name = "tspId") val tspId: String? = null,
    @Json(name = "bookingId") val bookingId: String? = null,
    @Json(name = "document") val document: Document? = null,
) : Serializable, Parcelable {


    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int =

            0


    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The OffsetDateTime goes through Java serialization, and createFromParcel casts it back.
        parcel.writeSerializable(this.date)
        // Lists are written as a count followed by each element, and the reader uses that count to
        // drive its loop.
        parcel.writeInt(this.items.size)
        for (item in this.items) {
            item.writeToParcel(parcel, flags)
        }
        this.total.writeToParcel(parcel, flags)
        parcel.writeInt(this.payments.size)
        for (item in this.payments) {
            item.writeToParcel(parcel, flags)
        }

        // Each nullable object gets a 0 or 1 presence flag before its data, and the reader checks
        // the flag before reading anything more.
        if (this.owner == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            this.owner.writeToParcel(parcel, flags)
        }

        if (this.type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf.
            parcel.writeString(this.type.name)
        }
        // writeString accepts null, so these strings need no presence flag.
        parcel.writeString(this.tspId)
        parcel.writeString(this.bookingId)
        if (this.document == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            this.document.writeToParcel(parcel, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }

    class Creator : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            val dateFromParcel = parcel.readSerializable() as OffsetDateTime
            val itemsFromParcel = mutableListOf<LabeledPrice>()
            // The range 1..n is empty for a count of 0, which gives an empty list; a count of 2
            // reads exactly two entries.
            for (index in (1..parcel.readInt())) {
                itemsFromParcel.add(LabeledPrice.CREATOR.createFromParcel(parcel))
            }
            val totalFromParcel = LabeledMultiPrice.CREATOR.createFromParcel(parcel)
            val paymentsFromParcel = mutableListOf<LabeledPrice>()
            for (index in (1..parcel.readInt())) {
                paymentsFromParcel.add(LabeledPrice.CREATOR.createFromParcel(parcel))
            }

            val ownerFromParcel = if (parcel.readInt() == 0) null else UserBase.CREATOR.createFromParcel(parcel)
            val typeFromParcel = if (parcel.readInt() == 0) null else TransactionType.valueOf(parcel.readString()!!)
            val tspIdFromParcel = parcel.readString()
            val bookingIdFromParcel = parcel.readString()
            val documentFromParcel = if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel)
            // Named arguments keep bookingId in the right slot even though it is listed out of
            // declaration order.
            return Transaction(date = dateFromParcel, items = itemsFromParcel, total = totalFromParcel, payments = paymentsFromParcel, owner = ownerFromParcel, type = typeFromParcel, tspId = tspIdFromParcel, document = documentFromParcel, bookingId = bookingIdFromParcel)
        }

        override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }
}
