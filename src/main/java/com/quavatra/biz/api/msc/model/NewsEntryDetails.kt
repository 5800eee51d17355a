/*
 * Extends a news item with an optional category and parent channel, both defaulting to null so
 * JSON without those keys still parses. In a Parcel each optional field is preceded by an int
 * flag, 0 for null and 1 for present, and the flag decides whether createFromParcel reads a nested
 * object. Reads and writes must stay in the same order or every later field shifts.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NewsEntryDetails constructor(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "publishedAt") val publishedAt: OffsetDateTime,
    @Json(name = "category") val category: NewsCategory? = null,
    @Json(name = "channel") val channel: NewsEntryDetailsParentChannel? = null
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeSerializable(publishedAt)
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested category writes its own fields right after the flag, inside this entry's
            // data.
            category.writeToParcel(parcel, flags)
        }
        if (channel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            channel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsEntryDetails> {
        override fun createFromParcel(parcel: Parcel): NewsEntryDetails {
            return NewsEntryDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                if (parcel.readInt() == 0) null else NewsCategory.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NewsEntryDetailsParentChannel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewsEntryDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsEntryDetails> = Creator()
    }
}
