/*
 * Holds a payload string and its type, and can be converted to JSON by Moshi and to Android
 * Parcels.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ValidationPayload(
    @Json(name = "payload") val payload: String,
    @Json(name = "type") val type: String
) : Serializable, Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel reads payload and then type, so this write order must match it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payload)
        dest.writeString(type)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationPayload> = Creator()
    }

    class Creator : Parcelable.Creator<ValidationPayload> {
        override fun createFromParcel(parcel: Parcel): ValidationPayload {
            return ValidationPayload(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
