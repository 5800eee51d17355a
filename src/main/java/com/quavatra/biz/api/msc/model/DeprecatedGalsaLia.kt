/*
 * Represents an item with an id, a display name and an optional list of categories, read from JSON
 * through Moshi and passed as a Parcel or by Java serialization. The parcel layout is id,
 * displayName, a 0/1 flag for categories, then the count and each category's own fields in list
 * order; createFromParcel reads them back in that same order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class DeprecatedGalsaLia(
    @Json(name = "id") val id: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "categories") val categories: List<DeprecatedGalsaLiaCategory>? = null
) : Serializable, Parcelable {
    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        // An empty list writes flag 1 and count 0, so it reads back as an empty list, not null.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)  //true
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeprecatedGalsaLia> = Creator()
    }

    class Creator : Parcelable.Creator<DeprecatedGalsaLia> {
        override fun createFromParcel(parcel: Parcel): DeprecatedGalsaLia {
            return DeprecatedGalsaLia(
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                categories = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<DeprecatedGalsaLiaCategory>().apply {
                        // The range bound is evaluated once, so the count is read before any
                        // category fields.
                        for (i in 0 until parcel.readInt()) add(DeprecatedGalsaLiaCategory.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DeprecatedGalsaLia?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
