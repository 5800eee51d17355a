/*
 * Holds five required strings and two optional pairs of byte array plus file reference, each
 * mapped to the JSON key of the same name, and lets a value cross Android component boundaries as
 * a Parcelable or through Java serialization. writeToParcel and Creator.createFromParcel handle
 * the fields by position in the same order, so a property that is added or moved must be changed
 * in both.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsFeedEntryParent(
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "categoryTitle") val categoryTitle: String,
    @Json(name = "channelId") val channelId: String,
    @Json(name = "publisherName") val publisherName: String,
    @Json(name = "teaserText") val teaserText: String,
    @Json(name = "icon") val icon: ByteArray? = null,
    @Json(name = "iconFileReference") val iconFileReference: String? = null,
    @Json(name = "previewImage") val previewImage: ByteArray? = null,
    @Json(name = "previewImageFileReference") val previewImageFileReference: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryTitle)
        parcel.writeString(channelId)
        parcel.writeString(publisherName)
        parcel.writeString(teaserText)
        // writeByteArray accepts null, and createByteArray reads that back as null, so absent
        // images survive the parcel round trip.
        parcel.writeByteArray(icon)
        parcel.writeString(iconFileReference)
        parcel.writeByteArray(previewImage)
        parcel.writeString(previewImageFileReference)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedEntryParent> = NewsFeedEntryParent.Creator()
    }

    class Creator : Parcelable.Creator<NewsFeedEntryParent> {
        /**
         * The five !! calls assume a parcel produced by writeToParcel, where those strings are
         * never null.
         */
        override fun createFromParcel(parcel: Parcel): NewsFeedEntryParent =
            NewsFeedEntryParent(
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

        override fun newArray(size: Int): Array<NewsFeedEntryParent?> = arrayOfNulls(size)
    }
}
