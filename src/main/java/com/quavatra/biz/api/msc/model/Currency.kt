/*
 * Describes a currency by its code, singular name, plural name and an optional virtual flag that
 * defaults to false. It supports Moshi JSON, Java serialization and Android Parcel transport.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency (

    @Json(name = "code")
    val code: kotlin.String,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "namePlural")
    val namePlural: kotlin.String,

    @Json(name = "virtual")
    val virtual: kotlin.Boolean? = false

) : java.io.Serializable, android.os.Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: android.os.Parcel): Currency = Currency(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: kotlin.Int): Array<Currency?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): kotlin.Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: kotlin.Int) {
        // The three strings come before the flag, in the order CREATOR reads them.
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(namePlural)
        // Presence flag first, then the value itself
        if (virtual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (virtual) 1 else 0)
        }
    }

}
