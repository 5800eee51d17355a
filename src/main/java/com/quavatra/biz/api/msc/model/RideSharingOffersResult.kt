/*
 * Holds one page of ride-sharing offers and a count of pending requests. Moshi's generated adapter
 * reads it from JSON, and it can be passed between Android components as a Parcelable or
 * Serializable. writeToParcel and CREATOR.createFromParcel must handle fields in the same order:
 * the count, then the page, then a presence flag for the offers. When the flag is set, it is
 * followed by a size and then each offer.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RideSharingOffersResult(

    @Json(name = "numberOfPendingRequests")
    val numberOfPendingRequests: Int,

    @Json(name = "page")
    val page: Page,

    @Json(name = "offers")
    val offers: List<RideSharingOffer>? = null

) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numberOfPendingRequests)
        page.writeToParcel(dest, flags)
        // A null list is written as flag 0 alone. An empty list is written as flag 1 and then size
        // 0, so the reader restores null and empty as different values.
        if (offers == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(offers.size)
            for (element in offers) element.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingOffersResult> =
            object : Parcelable.Creator<RideSharingOffersResult> {
                override fun newArray(size: Int): Array<RideSharingOffersResult?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): RideSharingOffersResult {
                    val numberOfPendingRequests = source.readInt()
                    // Page reads its fields from the current parcel position, so it must consume
                    // exactly what page.writeToParcel wrote, or every later read is shifted.
                    val page = Page.CREATOR.createFromParcel(source)
                    val offers = if (source.readInt() == 0) null
                    else {
                        // Size prefix precedes the list elements
                        val size = source.readInt()
                        val list = ArrayList<RideSharingOffer>(size)
                        for (i in 0 until size) {
                            // Each offer must read back exactly what its own writeToParcel wrote,
                            // so the next offer starts in the right place.
                            list += RideSharingOffer.CREATOR.createFromParcel(source)
                        }
                        list
                    }
                    return RideSharingOffersResult(numberOfPendingRequests, page, offers)
                }
            }

    }
}
