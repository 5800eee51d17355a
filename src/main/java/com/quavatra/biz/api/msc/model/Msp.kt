/*
 * Holds one set of display and contact details (language, title, time zone, optional texts, links,
 * emails, raw icon bytes and a string list), and lets it travel as Moshi JSON, through Java
 * serialization or inside an Android Parcel. writeToParcel and Creator.createFromParcel must walk
 * the fifteen fields in the same order with matching write and read calls, because a Parcel stores
 * values by position and carries no field names.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Msp(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "title") val title: String,
    @Json(name = "timezone") val timezone: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "legalNoticeUrl") val legalNoticeUrl: String? = null,
    @Json(name = "privacyPolicyUrl") val privacyPolicyUrl: String? = null,
    @Json(name = "privacyEmail") val privacyEmail: String? = null,
    @Json(name = "supportEmail") val supportEmail: String? = null,
    @Json(name = "supportHotline") val supportHotline: String? = null,
    @Json(name = "supportUrl") val supportUrl: String? = null,
    @Json(name = "termsOfServiceUrl") val termsOfServiceUrl: String? = null,
    @Json(name = "websiteUrl") val websiteUrl: String? = null,
    @Json(name = "icon") val icon: ByteArray? = null,
    @Json(name = "logoUrl") val logoUrl: String? = null,
    @Json(name = "consentsForRegistration") val consentsForRegistration: List<String>? = null
) :
    Serializable, Parcelable {

    /**
     * Writes the fields in order. Adding, removing or reordering a property needs the same change
     * in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(title)
        parcel.writeString(timezone)
        parcel.writeString(description)
        parcel.writeString(legalNoticeUrl)
        parcel.writeString(privacyPolicyUrl)
        parcel.writeString(privacyEmail)
        parcel.writeString(supportEmail)
        parcel.writeString(supportHotline)
        parcel.writeString(supportUrl)
        parcel.writeString(termsOfServiceUrl)
        parcel.writeString(websiteUrl)
        // writeByteArray and writeStringList accept null, and the matching createByteArray and
        // createStringArrayList calls return null for it, so an absent icon or list survives the
        // round trip.
        parcel.writeByteArray(icon)
        parcel.writeString(logoUrl)
        parcel.writeStringList(consentsForRegistration)
    }

    /**
     * 0 declares that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Msp> = Creator()
    }

    class Creator : Parcelable.Creator<Msp> {
        override fun createFromParcel(parcel: Parcel): Msp {
            // The first three reads use !! because languageCode, title and timezone are non-null
            // constructor parameters. A Parcel holding null in those slots throws
            // NullPointerException here.
            return Msp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Gives Parcelable the typed array it needs when unpacking an array of Msp, with every
         * slot starting as null.
         */
        override fun newArray(size: Int): Array<Msp?> {
            return arrayOfNulls(size)
        }
    }
}
