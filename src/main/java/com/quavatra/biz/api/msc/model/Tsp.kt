/*
 * Models a transport service provider record that Moshi decodes from JSON, with each constructor
 * property bound to the JSON key of the same name. The record can also travel between Android
 * components as a Parcelable or as a Java Serializable. writeToParcel flattens the fields in
 * constructor order, and Creator.createFromParcel reads them back in exactly that order, so any
 * change to one must be mirrored in the other. Booleans are written as ints. Lists are written as
 * a count followed by each element. Nullable nested objects and enums are written as a 0/1
 * presence flag followed by the value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Moshi codegen builds the adapter, so a missing JSON key falls back to the constructor default of
 * null, while a missing non-null key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class Tsp(
    @Json(name = "id") val id: String,
    @Json(name = "serviceProvider") val serviceProvider: Boolean,
    @Json(name = "supportsBooking") val supportsBooking: Boolean,
    @Json(name = "supportsLocations") val supportsLocations: Boolean,
    @Json(name = "supportsRouting") val supportsRouting: Boolean,
    @Json(name = "color") val color: String,
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "title") val title: String,
    @Json(name = "applyLegStyling") val applyLegStyling: Boolean,
    @Json(name = "locationGroups") val locationGroups: List<LocationGroup>,
    @Json(name = "visible") val visible: Boolean,
    @Json(name = "supportsSituations") val supportsSituations: Boolean? = null,
    @Json(name = "bookingSuccessfulHint") val bookingSuccessfulHint: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "productIcon") val productIcon: ByteArray? = null,
    @Json(name = "privacyPolicyUrl") val privacyPolicyUrl: String? = null,
    @Json(name = "productSelectionWorkflow") val productSelectionWorkflow: ProductSelectionWorkflow? = null,
    @Json(name = "supportEmail") val supportEmail: String? = null,
    @Json(name = "supportHotline") val supportHotline: String? = null,
    @Json(name = "supportUrl") val supportUrl: String? = null,
    @Json(name = "termsOfServiceUrl") val termsOfServiceUrl: String? = null,
    @Json(name = "websiteUrl") val websiteUrl: String? = null,
    @Json(name = "icon") val icon: ByteArray? = null,
    @Json(name = "iconFileReference") val iconFileReference: String? = null,
    @Json(name = "logo") val logo: ByteArray? = null,
    @Json(name = "logoFileReference") val logoFileReference: String? = null,
    @Json(name = "operatingArea") val operatingArea: MultiPolygon? = null,
    @Json(name = "userConnection") val userConnection: TspUserConnection? = null
) : Serializable, Parcelable {
    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (this.serviceProvider) 1 else 0)
        parcel.writeInt(if (this.supportsBooking) 1 else 0)
        parcel.writeInt(if (this.supportsLocations) 1 else 0)
        parcel.writeInt(if (this.supportsRouting) 1 else 0)
        parcel.writeString(this.color)
        parcel.writeString(this.languageCode)
        parcel.writeString(this.title)
        parcel.writeInt(if (this.applyLegStyling) 1 else 0)
        // The count comes first so the reader knows how many entries to consume; for example, two
        // groups are written as 2, then group 0, then group 1.
        parcel.writeInt(locationGroups.count())
        locationGroups.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.visible) 1 else 0)
        // A presence flag is needed to tell null apart from false: null writes only 0, true writes
        // 1 then 1, and false writes 1 then 0.
        if (supportsSituations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.supportsSituations) 1 else 0)
        }
        parcel.writeString(this.bookingSuccessfulHint)
        parcel.writeString(this.description)
        // Parcel.writeByteArray accepts null itself, and createByteArray on the reading side
        // returns null for it, so byte arrays need no flag.
        parcel.writeByteArray(this.productIcon)
        parcel.writeString(this.privacyPolicyUrl)
        if (productSelectionWorkflow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by its constant name, which the reader resolves with enumValueOf.
            parcel.writeString(this.productSelectionWorkflow.name)
        }
        parcel.writeString(this.supportEmail)
        parcel.writeString(this.supportHotline)
        parcel.writeString(this.supportUrl)
        parcel.writeString(this.termsOfServiceUrl)
        parcel.writeString(this.websiteUrl)
        parcel.writeByteArray(this.icon)
        parcel.writeString(this.iconFileReference)
        parcel.writeByteArray(this.logo)
        parcel.writeString(this.logoFileReference)
        if (operatingArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested polygon writes its own fields inline, right after the presence flag.
            operatingArea.writeToParcel(parcel, flags)
        }
        if (userConnection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userConnection.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Tsp> = Creator()
    }

    class Creator : Parcelable.Creator<Tsp> {

        /**
         * Arguments are positional and follow the write order one for one. Each non-null String is
         * read with !!, so a null at that position throws NullPointerException.
         */
        override fun createFromParcel(parcel: android.os.Parcel): Tsp =
            Tsp(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                (0 until parcel.readInt()).map { LocationGroup.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    // A flag of 0 means supportsSituations was null, and no value int follows.
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // An unknown name makes enumValueOf throw IllegalArgumentException.
                    enumValueOf<ProductSelectionWorkflow>(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The polygon is read in place, which consumes exactly the fields its
                    // writeToParcel wrote.
                    MultiPolygon.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TspUserConnection.CREATOR.createFromParcel(parcel)
                },
            )

        /**
         * The framework calls this to get an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<Tsp?> {
            return arrayOfNulls(size)
        }
    }
}
