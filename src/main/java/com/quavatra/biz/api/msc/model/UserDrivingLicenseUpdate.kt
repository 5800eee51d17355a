/*
 * Holds the optional country, expiry date and number for a driving-license update, each null by
 * default. It can be carried by Moshi JSON, by Java serialization and by Android Parcels. The
 * Parcel form writes the three fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.LocalDate

/**
 * User-owned driving license.
 */
@JsonClass(generateAdapter = true)
data class UserDrivingLicenseUpdate(

    /**
     * Issuing country.
     */
    @Json(name = "country")
    val country: String? = null,

    /**
     * Expiration date of the driving license.
     */
    @Json(name = "expiryDate")
    val expiryDate: LocalDate? = null,

    /**
     * Driving license number.
     */
    @Json(name = "number")
    val number: String? = null
): Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.country)
        // The LocalDate is written as a Serializable and cast back in createFromParcel, so a null
        // date comes back as null.
        parcel.writeSerializable(this.expiryDate)
        parcel.writeString(this.number)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is the name Android looks up to
         * rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDrivingLicenseUpdate> = object : Parcelable.Creator<UserDrivingLicenseUpdate> {
            override fun createFromParcel(parcel: Parcel): UserDrivingLicenseUpdate {
                // The argument order must match writeToParcel: country, then date, then number.
                return UserDrivingLicenseUpdate(
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserDrivingLicenseUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
