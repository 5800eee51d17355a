/*
 * Describes a ride-sharing passenger by a required display name, an optional gender and an
 * optional phone number. Its generated adapter handles JSON, and writeToParcel and CREATOR handle
 * Parcel serialisation by hand.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingPassenger(

    @Json(name = "displayName")
    val displayName: String,

    @Json(name = "gender")
    val gender: Gender? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: String? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        // Gender is stored by its enum constant name behind a presence flag, and createFromParcel
        // resolves it with valueOf. Renaming a constant therefore makes parcels that hold the old
        // name fail to read.
        gender?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingPassenger> =
            object : Parcelable.Creator<RideSharingPassenger> {
                override fun newArray(size: Int) = arrayOfNulls<RideSharingPassenger>(size)
                // The reads follow the write order: displayName, then the gender flag with an
                // optional name, then phoneNumber, which may be null.
                override fun createFromParcel(parcel: Parcel) = RideSharingPassenger(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }
    }
}
