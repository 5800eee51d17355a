/*
 * Data model for a ticket authorization that Moshi reads from and writes to JSON by the keys named
 * in each @Json annotation, and that can also travel through Android Parcels or Java
 * serialization. Only state is required. Every other field defaults to null when its key is
 * absent. equals and hashCode are written by hand so the validationImage bytes are compared by
 * content. writeToParcel and Creator.createFromParcel define one binary layout between them, so
 * both must handle the same fields in the same order with the same presence markers.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import json.ByteArrayFormat
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * As a data class, the generated equals would compare validationImage by array reference. The
 * overrides below compare it by content instead, so two instances holding equal bytes in separate
 * arrays count as equal.
 */
@JsonClass(generateAdapter = true)
data class PriveRexTicketAuthorization(
    @Json(name = "state")
    val state: PriveRexTicketAuthorizationState,
    @Json(name = "authorizationReference")
    val authorizationReference: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "passengerOverride")
    val passengerOverride: BookingCustomer? = null,
    @Json(name = "passengers")
    val passengers: List<BookingCustomer>? = null,
    @Json(name = "passengersIncludeTicketOwner")
    val passengersIncludeTicketOwner: Boolean? = null,
    @Json(name = "payloadImageUrls")
    val payloadImageUrls: PriveRexTicketAuthorizationPayloadImageUrls? = null,
    @Json(name = "price")
    val price: Price? = null,
    @Json(name = "tariffReference")
    val tariffReference: String? = null,
    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,
    @Json(name = "travelClass")
    val travelClass: TravelClass? = null,
    @Json(name = "validFrom")
    val validFrom: OffsetDateTime? = null,
    @Json(name = "validFromLocation")
    val validFromLocation: LocationProduct? = null,
    @Json(name = "validTo")
    val validTo: OffsetDateTime? = null,
    @Json(name = "validToLocation")
    val validToLocation: LocationProduct? = null,
    @Json(name = "validTransitAgencies")
    val validTransitAgencies: List<TransitAgency>? = null,
    @property:ByteArrayFormat
    @Json(name = "validationImage")
    val validationImage: ByteArray? = null,
    @Json(name = "validationImageFileReference")
    val validationImageFileReference: String? = null,
): Serializable, Parcelable {

    // The reference check returns early for the same instance. Every other field is compared with
    // ==, except validationImage, which uses the null-safe contentEquals. With that call, two null
    // images count as equal, and a null image never equals a non-null one.
    override fun equals(other: Any?): Boolean {

        return this === other || (other is PriveRexTicketAuthorization && this.state == other.state &&
            this.authorizationReference == other.authorizationReference &&
            this.description == other.description &&
            this.name == other.name &&
            this.passengerOverride == other.passengerOverride &&
            this.passengers == other.passengers &&
            this.passengersIncludeTicketOwner == other.passengersIncludeTicketOwner &&
            this.payloadImageUrls == other.payloadImageUrls &&
            this.price == other.price &&
            this.tariffReference == other.tariffReference &&
            this.termsOfServiceUrl == other.termsOfServiceUrl &&
            this.travelClass == other.travelClass &&
            this.validFrom == other.validFrom &&
            this.validFromLocation == other.validFromLocation &&
            this.validTo == other.validTo &&
            this.validToLocation == other.validToLocation &&
            this.validTransitAgencies == other.validTransitAgencies &&
            this.validationImage.contentEquals(other.validationImage) &&
            this.validationImageFileReference == other.validationImageFileReference)

    }

    // Folds each field into the result with the usual multiplier of 31, in the same order as
    // equals, and a null field adds 0. validationImage uses contentHashCode, which keeps hashing
    // consistent with the content-based equals. Int overflow simply wraps.
    override fun hashCode(): Int {

        var result = this.state.hashCode()
        result = 31 * result + (this.authorizationReference?.hashCode() ?: 0)
        result = 31 * result + (this.description?.hashCode() ?: 0)
        result = 31 * result + (this.name?.hashCode() ?: 0)
        result = 31 * result + (this.passengerOverride?.hashCode() ?: 0)
        result = 31 * result + (this.passengers?.hashCode() ?: 0)
        result = 31 * result + (this.passengersIncludeTicketOwner?.hashCode() ?: 0)
        result = 31 * result + (this.payloadImageUrls?.hashCode() ?: 0)
        result = 31 * result + (this.price?.hashCode() ?: 0)
        result = 31 * result + (this.tariffReference?.hashCode() ?: 0)
        result = 31 * result + (this.termsOfServiceUrl?.hashCode() ?: 0)
        result = 31 * result + (this.travelClass?.hashCode() ?: 0)
        result = 31 * result + (this.validFrom?.hashCode() ?: 0)
        result = 31 * result + (this.validFromLocation?.hashCode() ?: 0)
        result = 31 * result + (this.validTo?.hashCode() ?: 0)
        result = 31 * result + (this.validToLocation?.hashCode() ?: 0)
        result = 31 * result + (this.validTransitAgencies?.hashCode() ?: 0)
        result = 31 * result + (this.validationImage?.contentHashCode() ?: 0)
        result = 31 * result + (this.validationImageFileReference?.hashCode() ?: 0)
        return result

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexTicketAuthorization> = Creator()

    }

    class Creator : Parcelable.Creator<PriveRexTicketAuthorization> {

        /**
         * Reads values in exactly the order writeToParcel wrote them, because a Parcel has no
         * field names. If state was written as null, the !! throws, and an enum name that no
         * longer exists makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PriveRexTicketAuthorization {

            return PriveRexTicketAuthorization(state = PriveRexTicketAuthorizationState.valueOf(parcel.readString()!!),
                authorizationReference = parcel.readString(),
                description = parcel.readString(),
                name = parcel.readString(),
                passengerOverride = if (parcel.readInt() == 0) null else BookingCustomer.CREATOR.createFromParcel(parcel),
                passengers = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<BookingCustomer>(count).apply { for (i in 0 until count) add(BookingCustomer.CREATOR.createFromParcel(parcel)) } },
                passengersIncludeTicketOwner = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                payloadImageUrls = if (parcel.readInt() == 0) null else PriveRexTicketAuthorizationPayloadImageUrls.CREATOR.createFromParcel(parcel),
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                tariffReference = parcel.readString(),
                termsOfServiceUrl = parcel.readString(),
                travelClass = if (parcel.readInt() == 0) null else TravelClass.valueOf(parcel.readString()!!),
                validFrom = parcel.readSerializable() as OffsetDateTime?,
                validFromLocation = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel),
                validTo = parcel.readSerializable() as OffsetDateTime?,
                validToLocation = if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel),
                validTransitAgencies = if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<TransitAgency>(count).apply { for (i in 0 until count) add(
                    TransitAgency.CREATOR.createFromParcel(parcel)
                ) } },
                validationImage = parcel.createByteArray(),
                validationImageFileReference = parcel.readString())

        }

        /**
         * Used by the platform to size arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<PriveRexTicketAuthorization?> {

            return arrayOfNulls(size)

        }

    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {

        return 0

    }

    // Any field added, removed or reordered here must get the same change in createFromParcel, or
    // every later read will pick up the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Only the enum's name is stored, so renaming a constant stops older parcels from being
        // read back.
        parcel.writeString(this.state.name)
        parcel.writeString(this.authorizationReference)
        parcel.writeString(this.description)
        parcel.writeString(this.name)
        // Writes 0 for null. Otherwise it writes 1 and then the object's own parcel form.
        if (this.passengerOverride == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.passengerOverride.writeToParcel(parcel, flags)
        }

        // Writes the size after the presence flag so the reader knows how many elements to read
        // back.
        if (this.passengers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.passengers.size)
            for (value in this.passengers) value.writeToParcel(parcel, flags)
        }

        if (this.passengersIncludeTicketOwner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Parcel has no nullable boolean, so presence and value go in as two separate ints.
            parcel.writeInt(if (this.passengersIncludeTicketOwner) 1 else 0)
        }

        if (this.payloadImageUrls == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.payloadImageUrls.writeToParcel(parcel, flags)
        }

        if (this.price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.price.writeToParcel(parcel, flags)
        }

        parcel.writeString(this.tariffReference)
        parcel.writeString(this.termsOfServiceUrl)
        // Writes the enum's name after a presence int, mirroring how the reader handles
        // travelClass.
        if (this.travelClass == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(this.travelClass.name)
        }

        // Stores the timestamp with Java serialization, which handles null without an extra
        // marker.
        parcel.writeSerializable(this.validFrom)
        if (this.validFromLocation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.validFromLocation.writeToParcel(parcel, flags)
        }

        parcel.writeSerializable(this.validTo)
        if (this.validToLocation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            this.validToLocation.writeToParcel(parcel, flags)
        }

        if (this.validTransitAgencies == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.validTransitAgencies.size)
            for (value in this.validTransitAgencies) value.writeToParcel(parcel, flags)
        }

        // writeByteArray records null itself, which lets createByteArray on the reading side
        // restore it.
        parcel.writeByteArray(this.validationImage)
        parcel.writeString(this.validationImageFileReference)

    }

}
