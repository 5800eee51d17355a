/*
 * Represents an item with an id, a display name, an optional month and year, and optional
 * categories, read from JSON through Moshi and passed as a Parcel or by Java serialization. Each
 * nullable field is written as a 0/1 presence flag, followed by its value only when present.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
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
data class DeprecatedGalsaLiaBase(
    @Json(name = "id") val id: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "month") val month: Int? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "categories") val categories: List<DeprecatedGalsaLiaCategoryBase>? = null
) : Serializable, Parcelable {

    //region Parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)

        // A flag is needed because a raw int cannot carry null; for a null month and a year of 3,
        // the parcel holds the ints 0, 1, 3 after the two strings.
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) //true
            parcel.writeInt(month)
        }
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)  //true
            parcel.writeInt(year)
        }

        // Same layout as in DeprecatedGalsaLia: a flag, then the count, then each category's own
        // fields.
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
        val CREATOR: Parcelable.Creator<DeprecatedGalsaLiaBase> = Creator()
    }

    class Creator : Parcelable.Creator<DeprecatedGalsaLiaBase> {
        override fun createFromParcel(parcel: Parcel): DeprecatedGalsaLiaBase {
            return DeprecatedGalsaLiaBase(
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                month = if (parcel.readInt() == 0) null else parcel.readInt(),
                year = if (parcel.readInt() == 0) null else parcel.readInt(),
                categories = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<DeprecatedGalsaLiaCategoryBase>().apply {
                        // The count is read once before the loop. Each category consumes its own
                        // fields through DeprecatedGalsaLiaCategoryBase.CREATOR.
                        for (i in 0 until parcel.readInt()) add(DeprecatedGalsaLiaCategoryBase.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<DeprecatedGalsaLiaBase?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
