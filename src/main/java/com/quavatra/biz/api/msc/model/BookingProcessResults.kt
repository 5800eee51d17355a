/*
 * Holds a booking process outcome, made of an optional product list and an optional challenge, and
 * flattens it into an Android Parcel for passing between components. writeToParcel and
 * Creator.createFromParcel must agree field for field: products first, then challenge, each
 * preceded by an int presence flag. Changing one side without the other misaligns every later
 * read.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class BookingProcessResults(
    @Json(name = "products") val products: List<BookingProcessResult>? = null,
    @Json(name = "challenge") val challenge: BookingProcessResultsChallenge? = null,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingProcessResults> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProcessResults> {
        override fun createFromParcel(source: Parcel): BookingProcessResults {
            // Flag 0 means null; otherwise a size follows, e.g. flag 1, size 2, then two products.
            // An empty list writes 1 then 0 and reads back as empty, not null.
            val products = if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<BookingProcessResult>(size).apply {
                    repeat(size) { add(BookingProcessResult.CREATOR.createFromParcel(source)) }
                }
            }
            // Any nonzero flag means a challenge follows.
            val challenge = if (source.readInt() != 0)
                BookingProcessResultsChallenge.CREATOR.createFromParcel(source) else null
            return BookingProcessResults(products, challenge)
        }
        override fun newArray(size: Int) = arrayOfNulls<BookingProcessResults>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag; the list also carries its size.
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(dest, flags)
            }
        }
        if (challenge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            challenge.writeToParcel(dest, flags)
        }
    }
}
