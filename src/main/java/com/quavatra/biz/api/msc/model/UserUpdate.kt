/*
 * Holds a partial set of user profile fields, each optional and null by default, which Moshi maps
 * to JSON and which can also travel through an Android Parcel or Java serialization. Parcelling is
 * positional: writeToParcel emits the fields in constructor order, and Creator.createFromParcel
 * reads them back in exactly that order, so the two must always change together. Nested objects
 * and the gender are preceded by an int flag, 0 for null and 1 for present. Strings, the date and
 * the byte array carry their own null encoding within the parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class UserUpdate(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "billingInfo") val billingInfo: UserBillingInfo? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: LocalDate? = null,
    @Json(name = "drivingLicense") val drivingLicense: UserDrivingLicenseUpdate? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "gender") val gender: Gender? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "image") val image: ByteArray? = null,
    @Json(name = "vehicle") val vehicle: UserVehicle? = null,
    @Json(name = "consents") val consents: UserConsents? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUpdate> = Creator()
    }

    class Creator : Parcelable.Creator<UserUpdate> {
        /**
         * Each int flag read before a nested value decides whether that type's CREATOR is called,
         * so one missing or extra read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = UserUpdate(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else UserBillingInfo.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as LocalDate?,
            if(parcel.readInt() == 0) null else UserDrivingLicenseUpdate.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if(parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.createByteArray(),
            if (parcel.readInt() == 0) null else UserVehicle.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UserConsents.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UserUpdate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each constant's value and JSON name match its constant name; parcelling stores the name and
     * rebuilds the constant with valueOf.
     */
    @JsonClass(generateAdapter = false)
    enum class Gender(val value: String) {
        @Json(name = "MALE") MALE("MALE"),
        @Json(name = "FEMALE") FEMALE("FEMALE"),
        @Json(name = "OTHER") OTHER("OTHER");
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Flag 1 comes directly before the nested object's own fields, which its CREATOR reads
        // back in line when the flag is non-zero.
        if(billingInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            billingInfo.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(dateOfBirth)
        if(drivingLicense == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            drivingLicense.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        if(gender == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        parcel.writeString(phoneNumber)
        // writeByteArray keeps null distinct from an empty array, and createByteArray on the
        // reading side restores either one.
        parcel.writeByteArray(image)
        if (vehicle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
        if (consents == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            consents.writeToParcel(parcel, flags)
        }
    }

}
