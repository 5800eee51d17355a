/*
 * Models one news item with an id, a title and a publication time, mapped from the JSON keys of
 * the same names and passable between Android components as a Parcel or a Serializable. The
 * Creator rebuilds an instance by reading the fields in exactly the order writeToParcel wrote
 * them.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NewsEntry constructor(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "publishedAt") val publishedAt: OffsetDateTime
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeSerializable(publishedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsEntry> {
        override fun createFromParcel(parcel: Parcel): NewsEntry {
            // Throws if either string was written as null or if the third value is not an
            // OffsetDateTime.
            return NewsEntry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime
            )
        }

        override fun newArray(size: Int): Array<NewsEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsEntry> = Creator()
    }
}
