/*
 * Holds ticket details that are read from JSON through the Moshi annotations and passed between
 * Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order: authorizations, conditions, redeemableFrom, redeemableTo, travelClass,
 * validations. Nullable lists and the enum are each preceded by an int flag, 0 for null and 1 for
 * present, while strings and the two timestamps rely on Parcel's own null handling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.ArrayList

/**
 * Ticket details provided by the booked product.
 *
 * @param authorizations List of authorizations of the ticket.
 * @param conditions Conditions of the chosen fare.
 * @param redeemableFrom Start of the time period when the ticket can be redeemed.
 * @param redeemableTo End of the time period when the ticket can be redeemed.
 * @param travelClass Travel class of the trip.
 * @param validations List of validations of the ticket.
 */
@JsonClass(generateAdapter = true)
data class PriveRexTicketDetails(
    @Json(name = "authorizations")
    val authorizations: List<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization>? = null,
    @Json(name = "conditions")
    val conditions: String? = null,
    @Json(name = "redeemableFrom")
    val redeemableFrom: java.time.OffsetDateTime? = null,
    @Json(name = "redeemableTo")
    val redeemableTo: java.time.OffsetDateTime? = null,
    @Json(name = "travelClass")
    val travelClass: com.quavatra.biz.api.msc.model.TravelClass? = null,
    @Json(name = "validations")
    val validations: List<com.quavatra.biz.api.msc.model.TicketValidation>? = null
) : Serializable, Parcelable {

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0. A non-null list writes 1, then its size, then each
        // item through that item's own writeToParcel. An empty list writes 1 and 0 and is read
        // back as an empty list, not as null.
        if (authorizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorizations.size)
            for (author in authorizations)
                author.writeToParcel(parcel, flags)
        }
        parcel.writeString(conditions)
        // The timestamps go through writeSerializable, which handles null itself, so they need no
        // presence flag.
        parcel.writeSerializable(redeemableFrom)
        parcel.writeSerializable(redeemableTo)
        if (travelClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, which throws
            // IllegalArgumentException if the name is not a TravelClass constant when the parcel
            // is read.
            parcel.writeString(travelClass.name)
        }
        if (validations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(validations.size)
            for (validation in validations)
                validation.writeToParcel(parcel, flags)
        }
    }

    /**
     * The reads must mirror writeToParcel exactly, because a Parcel has no field names. Reading
     * one value out of order shifts every later read.
     */
    class Creator : Parcelable.Creator<com.quavatra.biz.api.msc.model.PriveRexTicketDetails> {
        override fun createFromParcel(parcel: Parcel): com.quavatra.biz.api.msc.model.PriveRexTicketDetails {
            // A list is written as a presence flag, then its size and its items.
            val authorArr = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization>(size)
                repeat(size) {
                    list.add(com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization.CREATOR.createFromParcel(parcel))
                }
                list
            }

            // Kotlin evaluates named arguments in the order they are written, so these reads
            // happen in the same order as the writes.
            return com.quavatra.biz.api.msc.model.PriveRexTicketDetails(
                authorizations = authorArr,
                conditions = parcel.readString(),
                redeemableFrom = parcel.readSerializable() as java.time.OffsetDateTime?,
                redeemableTo = parcel.readSerializable() as java.time.OffsetDateTime?,
                travelClass = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Flag 1 is written only together with a non-null name, so this cast holds for
                    // parcels produced by writeToParcel.
                    com.quavatra.biz.api.msc.model.TravelClass.valueOf(parcel.readString() as String)
                },
                validations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<com.quavatra.biz.api.msc.model.TicketValidation>(size)
                    repeat(size) {
                        list.add(com.quavatra.biz.api.msc.model.TicketValidation.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Android uses this to allocate arrays of this type, for example when reading a typed
         * array.
         */
        override fun newArray(size: Int): Array<com.quavatra.biz.api.msc.model.PriveRexTicketDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.quavatra.biz.api.msc.model.PriveRexTicketDetails> = Creator()
    }
}
