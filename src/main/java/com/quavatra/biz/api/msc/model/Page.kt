/*
 * Holds one page position of a paged result as three required integers, which Moshi reads from
 * JSON and which Android components pass to each other as a Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Page(
    @Json(name = "page")
    val page: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "totalSize")
    val totalSize: Int
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Page> {
        /**
         * Reads the three integers back in the order writeToParcel wrote them: page, pageSize,
         * totalSize. Reordering either side silently swaps the values.
         */
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = Creator()
    }
}
