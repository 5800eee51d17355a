/*
 * Holds one news category as four required strings that Moshi maps by their JSON names, and that
 * can also be passed as a Parcelable or Java-serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsCategory(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "iconName")
        val iconName: String
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because a Parcel stores
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(iconName)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsCategory> {
            override fun createFromParcel(parcel: Parcel): NewsCategory {
                // Reads id, title, subtitle and iconName in write order; each !! throws if the
                // parcel holds a null string at that position.
                return NewsCategory(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<NewsCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

}
