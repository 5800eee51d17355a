/*
 * Carries a user's profile as a Moshi-mapped model and lets it pass between Android components as
 * a Parcelable. Every property is nullable and defaults to null, so JSON may omit any of them.
 * writeToParcel and Creator.createFromParcel are a strict pair: the reader takes values in exactly
 * the order the writer emits them. Nested billing, licence, vehicle and consent objects are
 * written by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "lastName")
    val lastName: String? = null,

    @Json(name = "billingInfo")
    val billingInfo: UserBillingInfo? = null,

    @Json(name = "dateOfBirth")
    val dateOfBirth: LocalDate? = null,

    @Json(name = "drivingLicense")
    val drivingLicense: UserDrivingLicense? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "gender")
    val gender: Gender? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,

    @Json(name = "image")
    val image: ByteArray? = null,

    @Json(name = "vehicle")
    val vehicle: UserVehicle? = null,

    @Json(name = "consents")
    val consents: UserConsents? = null,

    @Json(name = "phoneNumberVerifiedOn")
    val phoneNumberVerifiedOn: OffsetDateTime? = null,

    @Json(name = "phoneNumberUnverified")
    val phoneNumberUnverified: String? = null
) : Serializable, Parcelable {

    /**
     * Supported genders.
     *
     * Possible values:
     *
     *  * {@code MALE}
     *  * {@code FEMALE}
     *  * {@code OTHER}
     */
    @JsonClass(generateAdapter = false)
    enum class Gender(val value: String) {
        @Json(name = "MALE")
        MALE("MALE"),

        @Json(name = "FEMALE")
        FEMALE("FEMALE"),

        @Json(name = "OTHER")
        OTHER("OTHER");
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(firstName)
        writeString(lastName)
        // Each nullable nested object is preceded by a presence int, 0 for null and 1 otherwise,
        // because the nested writer has no way to encode null itself; the creator checks this int
        // before calling the nested CREATOR.
        if (billingInfo == null) writeInt(0) else {
            writeInt(1)
            billingInfo.writeToParcel(this, flags)
        }
        // java.time values are Serializable, so a null or non-null date both go through
        // writeSerializable and come back through readSerializable with a nullable cast.
        writeSerializable(dateOfBirth)
        if (drivingLicense == null) writeInt(0) else {
            writeInt(1)
            drivingLicense.writeToParcel(this, flags)
        }
        writeString(email)
        if (gender == null) writeInt(0) else {
            writeInt(1)
            // The constant name is written to match Gender.valueOf in the creator, so renaming a
            // constant changes both what is written and what can be read.
            writeString(gender.name)
        }
        writeString(phoneNumber)
        // writeByteArray keeps null distinct from an empty array, and createByteArray in the
        // creator returns null again in that case.
        writeByteArray(image)
        if (vehicle == null) writeInt(0) else {
            writeInt(1)
            vehicle.writeToParcel(this, flags)
        }
        if (consents == null) writeInt(0) else {
            writeInt(1)
            consents.writeToParcel(this, flags)
        }
        writeSerializable(phoneNumberVerifiedOn)
        writeString(phoneNumberUnverified)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            billingInfo = when (parcel.readInt()) {
                0 -> null
                else -> UserBillingInfo.CREATOR.createFromParcel(parcel)
            },
            dateOfBirth = parcel.readSerializable() as LocalDate?,
            drivingLicense = when (parcel.readInt()) {
                0 -> null
                else -> UserDrivingLicense.CREATOR.createFromParcel(parcel)
            },
            email = parcel.readString(),
            gender = when (parcel.readInt()) {
                0 -> null
                else -> Gender.valueOf(parcel.readString()!!)
            },
            phoneNumber = parcel.readString(),
            image = parcel.createByteArray(),
            vehicle = when (parcel.readInt()) {
                0 -> null
                else -> UserVehicle.CREATOR.createFromParcel(parcel)
            },
            consents = when (parcel.readInt()) {
                0 -> null
                else -> UserConsents.CREATOR.createFromParcel(parcel)
            },
            phoneNumberVerifiedOn = parcel.readSerializable() as OffsetDateTime?,
            phoneNumberUnverified = parcel.readString()
        )

        override fun newArray(size: Int) = Array<User?>(size) { null }
    }
}
