/*
 * Describes one named field, whether it is required and under which rule it may be changed, and
 * copies it into and out of an Android Parcel. The enum travels by constant name, written with
 * name and read back with valueOf, so those two must agree; each constant's value and JSON name
 * equal that name.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Field(
    @Json(name = "fieldName")
    val fieldName: String,
    @Json(name = "modifiable")
    val modifiable: Modifiable = Modifiable.ALWAYS,
    @Json(name = "required")
    val required: Boolean
) : Serializable, Parcelable {

    @JsonClass(generateAdapter = false)
    enum class Modifiable(val value: String) {
        @Json(name = "ALWAYS")
        ALWAYS("ALWAYS"),
        @Json(name = "ONLY_IF_NOT_PRESENT")
        ONLY_IF_NOT_PRESENT("ONLY_IF_NOT_PRESENT"),
        @Json(name = "NEVER")
        NEVER("NEVER");
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldName)
        parcel.writeString(modifiable.name)
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (required) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Field> = Creator()
    }

    class Creator : Parcelable.Creator<Field> {
        override fun createFromParcel(parcel: Parcel): Field {
            return Field(
                parcel.readString()!!,
                Modifiable.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }
}
