/*
 * Carries one news channel with its categories and optional media, colors and references, in a
 * form that Moshi, Android parcels and Java serialization can all move. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, because a Parcel stores
 * no field names. Both nested lists depend on their element types having matching writeToParcel
 * and CREATOR pairs.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsChannelWithEntries(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "categories") val categories: List<NewsCategoryResult>,
    @Json(name = "energyMonitors") val energyMonitors: List<DeprecatedGalsaLiaBase>? = null,
    @Json(name = "torreTixId") val torreTixId: String? = null,
    @Json(name = "feedbackId") val feedbackId: String? = null,
    @Json(name = "header") val header: ByteArray? = null,
    @Json(name = "headerFileReference") val headerFileReference: String? = null,
    @Json(name = "icon") val icon: ByteArray? = null,
    @Json(name = "iconFileReference") val iconFileReference: String? = null,
    @Json(name = "iconColor") val iconColor: String? = null,
    @Json(name = "logo") val logo: ByteArray? = null,
    @Json(name = "logoFileReference") val logoFileReference: String? = null,
    @Json(name = "mainColor") val mainColor: String? = null,
):Serializable, Parcelable
{
    // Strings and byte arrays carry their own null marker, so only the nullable list needs an
    // explicit presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // The count comes first so the reader knows how many category records follow.
        out.writeInt(categories.size)
        categories.onEach { category -> category.writeToParcel(out, flags) }

        if (energyMonitors == null) out.writeInt(0)
        else {
            // A 1 marks a present list, followed by its size and entries
            out.writeInt(1)
            out.writeInt(energyMonitors.size)
            energyMonitors.onEach { em -> em.writeToParcel(out, flags) }
        }

        out.writeString(torreTixId)
        out.writeString(feedbackId)
        out.writeByteArray(header)
        out.writeString(headerFileReference)
        out.writeByteArray(icon)
        out.writeString(iconFileReference)
        out.writeString(iconColor)
        out.writeByteArray(logo)
        out.writeString(logoFileReference)
        out.writeString(mainColor)
    }

    // Zero says the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewsChannelWithEntries> = Creator()
    }

    class Creator : Parcelable.Creator<NewsChannelWithEntries> {
        override fun createFromParcel(parcel: Parcel): NewsChannelWithEntries {
            // Arguments are read by position in writeToParcel order, and the !! on id and title
            // throws if either comes back null.
            return NewsChannelWithEntries(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<NewsCategoryResult>(size).apply {
                        // Each category's creator reads from the shared parcel position, so a
                        // count of 2 consumes two category records in turn.
                        repeat(size) { add(NewsCategoryResult.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // This runs only after a nonzero flag; a 0 flag yields null without consuming
                    // a size.
                    val size = parcel.readInt()
                    ArrayList<DeprecatedGalsaLiaBase>(size).apply {
                        repeat(size) { add(DeprecatedGalsaLiaBase.CREATOR.createFromParcel(parcel)) }
                    }
                }, parcel.readString(), parcel.readString(),
                parcel.createByteArray(), parcel.readString(),
                parcel.createByteArray(), parcel.readString(),
                parcel.readString(), parcel.createByteArray(),
                parcel.readString(), parcel.readString() )
        }

        override fun newArray(size: Int): Array<NewsChannelWithEntries?> {
            return arrayOfNulls(size)
        }
    }
}
