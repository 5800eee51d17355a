/*
 * Holds one category of readings with its unit, optional description, data points and goal, and
 * writes it to a Parcel field by field; the nested Creator reads the same fields back in the same
 * order to rebuild it.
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
data class DeprecatedGalsaLiaCategory(
    @Json(name = "type") val type: GalsaLiaEnergyForm,
    @Json(name = "unit") val unit: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "data") val data: List<DeprecatedGalsaLiaDataPoint>? = null,
    @Json(name = "goal") val goal: Double? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name and restored with valueOf, so a name that matches no
        // constant makes reading throw.
        dest.writeString(type.name)
        dest.writeString(unit)
        dest.writeString(description)
        // A nullable list is written as a 0 or 1 flag, followed for 1 by the size and each point;
        // an empty list writes 1 then 0 and reads back as an empty list rather than null.
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Each point writes itself, and DeprecatedGalsaLiaDataPoint.CREATOR reads it
            // back, so both must stay symmetric.
            for (e in it) e.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        goal?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeprecatedGalsaLiaCategory> = Creator()
    }
    class Creator : Parcelable.Creator<DeprecatedGalsaLiaCategory> {
        override fun createFromParcel(`in`: Parcel) = DeprecatedGalsaLiaCategory(
            GalsaLiaEnergyForm.valueOf(`in`.readString()!!),
            `in`.readString()!!, `in`.readString(),
            if (`in`.readInt() == 0) null else {
                val size = `in`.readInt()
                ArrayList<DeprecatedGalsaLiaDataPoint>(size).apply {
                    repeat(size) { add(DeprecatedGalsaLiaDataPoint.CREATOR.createFromParcel(`in`)) }
                }
            },
            if (`in`.readInt() == 0) null else `in`.readDouble()
        )
        override fun newArray(size: Int) = arrayOfNulls<DeprecatedGalsaLiaCategory?>(size)
    }
}
