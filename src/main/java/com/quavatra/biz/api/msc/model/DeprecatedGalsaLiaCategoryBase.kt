/*
 * Holds a category's type, unit and optional numeric value, and flattens them into a Parcel in
 * that order; the nested Creator reads them back in the same order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import annotations.ModelMarker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@ModelMarker
@JsonClass(generateAdapter = true)
data class DeprecatedGalsaLiaCategoryBase(
    @Json(name = "type") val type: GalsaLiaEnergyForm,
    @Json(name = "unit") val unit: String,
    @Json(name = "value") val value: Double? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(unit)
        // Example: a value of 1.5 writes 1 and then 1.5, while null writes only 0; the reader
        // checks that flag before reading a double.
        value?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeprecatedGalsaLiaCategoryBase> = Creator()
    }
    class Creator : Parcelable.Creator<DeprecatedGalsaLiaCategoryBase> {
        override fun createFromParcel(source: Parcel) = DeprecatedGalsaLiaCategoryBase(
            GalsaLiaEnergyForm.valueOf(source.readString()!!),
            source.readString()!!, if (source.readInt() == 0) null else source.readDouble()
        )
        override fun newArray(size: Int) = arrayOfNulls<DeprecatedGalsaLiaCategoryBase?>(size)
    }
}
