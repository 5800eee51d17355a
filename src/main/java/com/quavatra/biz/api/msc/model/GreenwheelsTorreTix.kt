/*
 * Holds a file reference and a list of damage types from JSON, and moves them through an Android
 * Parcel. The parcel layout is the reference, then the list size, then one enum name per type, and
 * Creator reads them in that order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GreenwheelsTorreTix(
    @Json(name = "fileReference") val fileReference: String,
    @Json(name = "types") val types: List<GreenwheelsDamageType>
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileReference)
        out.writeInt(types.size)
        types.forEach { out.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenwheelsTorreTix> = Creator()
    }

    class Creator : Parcelable.Creator<GreenwheelsTorreTix> {
        override fun createFromParcel(parcel: Parcel) = GreenwheelsTorreTix(
            parcel.readString()!!,
            mutableListOf<GreenwheelsDamageType>().let {
                // Reads exactly the stored count of names, so two types come back as the count 2
                // followed by two names. valueOf throws if a name matches no constant.
                repeat(parcel.readInt()) { _ -> it.add(GreenwheelsDamageType.valueOf(parcel.readString()!!)) }
                it
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<GreenwheelsTorreTix>(size)
    }
}
