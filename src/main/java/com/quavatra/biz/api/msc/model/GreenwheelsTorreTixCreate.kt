/*
 * Describes a new damage report for a part, with its damage type and an optional description, and
 * can travel as JSON or through an Android Parcel. The fields go into the parcel as three strings,
 * the type by its enum name, and Creator reads them back in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GreenwheelsTorreTixCreate(
    @Json(name = "partId") val partId: String,
    @Json(name = "type") val type: GreenwheelsDamageType,
    @Json(name = "description") val description: String? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(partId)
        out.writeString(type.name)
        // A null description is written as a null string and read back as null.
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenwheelsTorreTixCreate> = Creator()
    }

    class Creator : Parcelable.Creator<GreenwheelsTorreTixCreate> {
        override fun createFromParcel(parcel: Parcel) = GreenwheelsTorreTixCreate(
            parcel.readString()!!,
            GreenwheelsDamageType.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GreenwheelsTorreTixCreate>(size)
    }
}
