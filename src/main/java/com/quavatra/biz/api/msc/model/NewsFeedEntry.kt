package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A newsfeed entry.
 *
 * @param id The id of this entry.
 * @param title The title of this entry.
 * @param publishedAt Date-time when the entry was published.
 * @param categoryId The id of the category that this entry belongs to.
 * @param categoryTitle The title of the category that this entry belongs to.
 * @param channelId The id of a channel that this entry is published in.
 * @param publisherName The name of the publisher that published this entry.
 * @param teaserText The teaser text of this entry.
 * @param icon Byte data of the icon of this entry.
 * @param iconFileReference Reference to a file containing the icon data for this entry.
 * @param previewImage Byte data of the preview image of this entry.
 * @param previewImageFileReference Reference to a file containing the preview image data for this entry.
 */
@JsonClass(generateAdapter = true)
data class NewsFeedEntry(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "publishedAt")
    val publishedAt: OffsetDateTime,

    @Json(name = "categoryId")
    val categoryId: String,

    @Json(name = "categoryTitle")
    val categoryTitle: String,

    @Json(name = "channelId")
    val channelId: String,

    @Json(name = "publisherName")
    val publisherName: String,

    @Json(name = "teaserText")
    val teaserText: String,

    @Json(name = "icon")
    val icon: ByteArray? = null,

    @Json(name = "iconFileReference")
    val iconFileReference: String? = null,

    @Json(name = "previewImage")
    val previewImage: ByteArray? = null,

    @Json(name = "previewImageFileReference")
    val previewImageFileReference: String? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedEntry> = Creator()
    }

    class Creator : Parcelable.Creator<NewsFeedEntry> {
        override fun createFromParcel(parcel: Parcel): NewsFeedEntry {
            // Reads must follow the exact order of writeToParcel. A null in any of the eight
            // required string slots throws here through the non-null assertion.
            return NewsFeedEntry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createByteArray(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewsFeedEntry?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format. createFromParcel reads the values back in the same
     * order, so any field added or moved must change both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // OffsetDateTime is written as a Serializable object, and createFromParcel casts it back
        // after reading.
        parcel.writeSerializable(publishedAt)
        parcel.writeString(categoryId)
        parcel.writeString(categoryTitle)
        parcel.writeString(channelId)
        parcel.writeString(publisherName)
        parcel.writeString(teaserText)
        // A null array is written so that createByteArray returns null for it, which keeps the
        // optional images null after the round trip.
        parcel.writeByteArray(icon)
        parcel.writeString(iconFileReference)
        parcel.writeByteArray(previewImage)
        parcel.writeString(previewImageFileReference)
    }
}
