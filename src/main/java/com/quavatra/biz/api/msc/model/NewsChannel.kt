/*
 * Holds a news channel, which Moshi maps to and from JSON through a generated adapter and which is
 * also Serializable and Parcelable. writeToParcel and Creator.createFromParcel are written by hand
 * and form one positional format: each value is written and read back in the same fixed sequence,
 * with no keys. Each list is stored as a count followed by every item's own parcel data. The
 * nullable list adds a leading presence flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class NewsChannel(
    @Json(name = "id")
    public val id: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "categories")
    public val categories: List<NewsCategory>,
    @Json(name = "energyMonitors")
    public val energyMonitors: List<DeprecatedGalsaLiaBase>? = null,
    @Json(name = "torreTixId")
    public val torreTixId: String? = null,
    @Json(name = "feedbackId")
    public val feedbackId: String? = null,
    @Json(name = "header")
    public val header: ByteArray? = null,
    @Json(name = "headerFileReference")
    public val headerFileReference: String? = null,
    @Json(name = "icon")
    public val icon: ByteArray? = null,
    @Json(name = "iconFileReference")
    public val iconFileReference: String? = null,
    @Json(name = "iconColor")
    public val iconColor: String? = null,
    @Json(name = "logo")
    public val logo: ByteArray? = null,
    @Json(name = "logoFileReference")
    public val logoFileReference: String? = null,
    @Json(name = "mainColor")
    public val mainColor: String? = null,
) : Serializable, Parcelable {
    /**
     * The write sequence here is the wire format; any added, removed or reordered field needs the
     * same change in createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The count tells the reader how many NewsCategory records follow, e.g. two categories
        // give the int 2 followed by two records.
        dest.writeInt(categories.size)
        for (item in categories) {
            item.writeToParcel(dest, flags)
        }
        // Presence flag, then size and items.
        energyMonitors?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeString(torreTixId)
        dest.writeString(feedbackId)
        // Parcel writes a null array with a -1 length marker, and createByteArray turns it back
        // into null.
        dest.writeByteArray(header)
        dest.writeString(headerFileReference)
        dest.writeByteArray(icon)
        dest.writeString(iconFileReference)
        dest.writeString(iconColor)
        dest.writeByteArray(logo)
        dest.writeString(logoFileReference)
        dest.writeString(mainColor)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NewsChannel> = NewsChannel.Creator()
    }

    public class Creator : Parcelable.Creator<NewsChannel> {
        override fun createFromParcel(source: Parcel): NewsChannel {
            // writeToParcel always writes a non-null id and title, so these reads are non-null for
            // parcels it produced; a null would throw here.
            val id = source.readString()!!
            val title = source.readString()!!
            val categoriesSize = source.readInt()
            val categories = ArrayList<NewsCategory>(categoriesSize)
            for (index in 0 until categoriesSize) {
                categories.add(NewsCategory.CREATOR.createFromParcel(source))
            }
            // Only 0 means null; any other flag value is followed by a size and that many items.
            val energyMonitorsFlag = source.readInt()
            val energyMonitors = if (energyMonitorsFlag == 0) {
                null
            } else {
                val energyMonitorsSize = source.readInt()
                val monitors = ArrayList<DeprecatedGalsaLiaBase>(energyMonitorsSize)
                for (index in 0 until energyMonitorsSize) {
                    monitors.add(DeprecatedGalsaLiaBase.CREATOR.createFromParcel(source))
                }
                monitors
            }
            val torreTixId = source.readString()
            val feedbackId = source.readString()
            val header = source.createByteArray()
            val headerFileReference = source.readString()
            val icon = source.createByteArray()
            val iconFileReference = source.readString()
            val iconColor = source.readString()
            val logo = source.createByteArray()
            val logoFileReference = source.readString()
            val mainColor = source.readString()
            return NewsChannel(
                id,
                title,
                categories,
                energyMonitors,
                torreTixId,
                feedbackId,
                header,
                headerFileReference,
                icon,
                iconFileReference,
                iconColor,
                logo,
                logoFileReference,
                mainColor
            )
        }

        /**
         * Parcel uses this to allocate typed arrays when reading arrays of NewsChannel.
         */
        override fun newArray(size: Int): Array<NewsChannel?> = arrayOfNulls(size)
    }
}
