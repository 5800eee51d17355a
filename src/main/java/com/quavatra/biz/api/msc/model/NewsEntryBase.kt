/*
 * Carries the same three fields as a news summary: id, title and publication time. They are read
 * from and written to JSON under those key names, and sent across Android components through
 * Parcel or Java serialization. Parcel data has no field names, so createFromParcel depends on the
 * id, title, timestamp order set by writeToParcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NewsEntryBase constructor(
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
        // Zero means the parceled data holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<NewsEntryBase> {
        override fun createFromParcel(parcel: Parcel): NewsEntryBase {
            return NewsEntryBase(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime
            )
        }

        override fun newArray(size: Int): Array<NewsEntryBase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsEntryBase> = Creator()
    }
}
