/*
 * Describes an API by code, name and description, plus whether it needs an API key, which is false
 * unless given. It maps to JSON by field name and passes between Android components as a
 * Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Api(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "apiKeyRequired") val apiKeyRequired: Boolean = false,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(description)
        // The flag travels as an int, 1 for true and 0 for false. The Creator treats any non-zero
        // value as true.
        parcel.writeInt(if (apiKeyRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Api> = Creator()
    }

    class Creator : Parcelable.Creator<Api> {
        override fun createFromParcel(parcel: Parcel): Api {
            // The !! assertions rely on writeToParcel having written non-null strings. That holds
            // because all three String properties are non-null.
            return Api(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Api?> {
            return arrayOfNulls(size)
        }
    }


}
