/*
 * Holds one news channel's identity, title, optional deprecated monitor list, linked ids, image
 * data as bytes or file references, and colors, so it can be read from JSON and passed between
 * Android components. Moshi builds instances through its generated adapter, while writeToParcel
 * and CREATOR give a hand-written parcel round trip. The two parcel methods form a fixed wire
 * format: each field is written and read in the same order, so they must change together. Byte
 * arrays are printed by content in toString rather than by array identity.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import annotations.DeprecatedProperty

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsChannelBase(

    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @property:DeprecatedProperty
    @Json(name = "energyMonitors")
    val energyMonitors: List<DeprecatedGalsaLiaBase>? = null,

    @Json(name = "torreTixId")
    val torreTixId: String? = null,

    @Json(name = "feedbackId")
    val feedbackId: String? = null,


    @Json(name = "header")
    val header: ByteArray? = null,

    @Json(name = "headerFileReference")
    val headerFileReference: String? = null,

    @Json(name = "icon")
    val icon: ByteArray? = null,

    @Json(name = "iconFileReference")
    val iconFileReference: String? = null,

    @Json(name = "iconColor")
    val iconColor: String? = null,

    @Json(name = "logo")
    val logo: ByteArray? = null,

    @Json(name = "logoFileReference")
    val logoFileReference: String? = null,

    @Json(name = "mainColor")
    val mainColor: String? = null

    ) : Serializable, Parcelable {

    /**
     * Replaces the data-class toString so the three byte arrays print their contents; a null array
     * prints as "null" because the safe call yields null inside the template.
     */
    override fun toString(): String {
        return "NewsChannelBase(id=$id, title=$title, energyMonitors=$energyMonitors, torreTixId=$torreTixId, feedbackId=$feedbackId, header=${header?.contentToString()}, headerFileReference=$headerFileReference, icon=${icon?.contentToString()}, iconFileReference=$iconFileReference, iconColor=$iconColor, logo=${logo?.contentToString()}, logoFileReference=$logoFileReference, mainColor=$mainColor)"
    }

    /**
     * The write order here is the parcel format that createFromParcel reads back field by field,
     * so adding, removing or reordering a field must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // A 0/1 presence flag comes before the count so a null list and an empty list stay
        // distinct: null writes just 0, an empty list writes 1 then 0.
        if (energyMonitors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(energyMonitors.size)
            for (galsaLia in energyMonitors) {
                // Each element writes its own fields inline with no separator, so the reader must
                // consume them with DeprecatedGalsaLiaBase.CREATOR in the same sequence.
                galsaLia.writeToParcel(dest, flags)
            }
        }
        dest.writeString(torreTixId)
        dest.writeString(feedbackId)
        // Parcel.writeByteArray accepts null, and createByteArray returns null for it on the read
        // side, so absent images survive the round trip.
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
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsChannelBase> = object : Parcelable.Creator<NewsChannelBase> {
            override fun createFromParcel(source: Parcel): NewsChannelBase {

                // The !! throws NullPointerException if the parcel holds null here; writeToParcel
                // always writes these two non-null values first.
                val id = source.readString()!!
                val title = source.readString()!!
                var energyMonitors: List<DeprecatedGalsaLiaBase>? = null
                if (source.readInt() != 0) {
                    val length = source.readInt()
                    // MutableList runs the lambda length times in index order, so each call
                    // consumes exactly one element's fields from the parcel.
                    energyMonitors = MutableList(length) {
                        DeprecatedGalsaLiaBase.CREATOR.createFromParcel(source)
                    }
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

                return NewsChannelBase(
                    id,
                    title,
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
                    mainColor)
            }

            override fun newArray(size: Int): Array<NewsChannelBase?> = arrayOfNulls(size)
        }
    }
}
