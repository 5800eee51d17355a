/*
 * Wraps a list of NewsFeedEntry values as a Parcelable and Serializable object; its parcel form is
 * the entry count followed by each entry in list order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsFeedResult(
    @Json(name = "newsFeedEntries") val newsFeedEntries: List<NewsFeedEntry>
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newsFeedEntries.size)
        for (entry in newsFeedEntries) {
            entry.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedResult> = NewsFeedResult.Creator()
    }

    class Creator : Parcelable.Creator<NewsFeedResult> {
        /**
         * Reads exactly the count written first and hands each entry to NewsFeedEntry.CREATOR, so
         * the entry's own write and read must stay in step; a count of zero yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel): NewsFeedResult {
            val size = parcel.readInt()
            val list = ArrayList<NewsFeedEntry>(size)
            var index = 0
            while (index != size) {
                list.add(NewsFeedEntry.CREATOR.createFromParcel(parcel))
                index++
            }
            return NewsFeedResult(list)
        }

        override fun newArray(size: Int): Array<NewsFeedResult?> = arrayOfNulls(size)
    }
}
