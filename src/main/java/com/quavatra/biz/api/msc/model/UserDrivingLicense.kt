/*
 * Holds driving licence data in which every field is optional, serialized by Moshi and parceled
 * for Android. writeToParcel and CREATOR share a fixed field order, with a 0 or 1 prefix before
 * the optional validation object.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class UserDrivingLicense(

    @Json(name = "country")
    val country: String? = null,

    @Json(name = "expiryDate")
    val expiryDate: LocalDate? = null,

    @Json(name = "number")
    val number: String? = null,

    @Json(name = "validation")
    val validation: UserDrivingLicenseValidation? = null,

    ) : Serializable, Parcelable {

    public companion object { @JvmField public val CREATOR: Parcelable.Creator<UserDrivingLicense> =
        object : Parcelable.Creator<UserDrivingLicense> {
            override fun createFromParcel(source: Parcel): UserDrivingLicense = source.run { UserDrivingLicense(
                readString(),
                readSerializable().let { it as LocalDate? },
                readString(),
                // A leading 0 marks a missing validation
                if (readInt() == 0) null else UserDrivingLicenseValidation.CREATOR.createFromParcel(this)
            ) }

            override fun newArray(size: Int): Array<UserDrivingLicense?> = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) { dest.run {
        writeString(country)
        // LocalDate is Serializable, so writeSerializable can store it, and null as well.
        writeSerializable(expiryDate)
        writeString(number)
        if (validation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its own fields right after the 1 marker, and its CREATOR
            // reads them back.
            validation.writeToParcel(this, flags)
        }
    } }
}
