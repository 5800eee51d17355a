/*
 * Holds the channel list from the JSON result and lets it be passed between Android components as
 * a Parcelable, through a Creator that reads fields in the same order that writeToParcel writes
 * them.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * Result class for news channels.
 *
 */
@JsonClass(generateAdapter = true)
data class NewsChannelResult(@Json(name = "newsChannels") val newsChannels: List<NewsChannel>) :
    Serializable,
    Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewsChannelResult> = Creator()
    }

    class Creator : Parcelable.Creator<NewsChannelResult> {

        override fun createFromParcel(parcel: Parcel): NewsChannelResult {
            // The list is written as its size followed by each channel
            val size = parcel.readInt()
            // A negative size from a corrupt parcel makes this constructor throw
            // IllegalArgumentException.
            val list = ArrayList<NewsChannel>(size)
            for (index in 0 until size) {
                list.add(NewsChannel.CREATOR.createFromParcel(parcel))
            }
            return NewsChannelResult(list)
        }

        override fun newArray(size: Int): Array<NewsChannelResult?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first, then each channel in list order, and createFromParcel reads them
        // back in exactly this sequence.
        parcel.writeInt(newsChannels.size)
        newsChannels.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

}
