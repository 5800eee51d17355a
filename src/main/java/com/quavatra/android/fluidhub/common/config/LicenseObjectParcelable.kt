/*
 * Parcelable license pair; writeToParcel and createFromParcel must handle the fields in the same
 * order, license first and then URL.
 */
package com.quavatra.android.fluidhub.common.config

import android.os.Parcel
import android.os.Parcelable

data class LicenseObjectParcelable(
    val license: String,
    val licenseURL: String? = null,
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(license)
        parcel.writeString(licenseURL)
    }

    class Creator : Parcelable.Creator<LicenseObjectParcelable> {
        /**
         * Reads in write order; license was written non-null, so the !! holds for parcels from
         * writeToParcel, while the URL may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            LicenseObjectParcelable(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<LicenseObjectParcelable?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicenseObjectParcelable> = Creator()
    }
}
