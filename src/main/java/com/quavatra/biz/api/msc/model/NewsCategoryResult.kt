/*
 * Holds a news category together with its list of NewsEntry items as a Moshi-mapped, Parcelable
 * and Serializable data class. Parceling writes the four strings, then the list as a count
 * followed by each entry in place. createFromParcel reads the same sequence back.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsCategoryResult(
        @Json(name = "id")
    val id: String,
        @Json(name = "title")
    val title: String,
        @Json(name = "subtitle")
    val subtitle: String,
        @Json(name = "iconName")
    val iconName: String,
        @Json(name = "newsEntries")
    val newsEntries: List<NewsEntry>
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(iconName)
            // The count must come before the entries so the reader knows how many NewsEntry
            // records to pull; an empty list writes just 0.
            writeInt(newsEntries.size)
            newsEntries.forEach { item -> item.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsCategoryResult> {
            override fun createFromParcel(parcel: Parcel): NewsCategoryResult {
                return NewsCategoryResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<NewsEntry>(size).apply {
                            // Each entry is rebuilt by NewsEntry's own CREATOR from the current
                            // parcel position, e.g. a count of 2 consumes two consecutive entry
                            // records.
                            repeat(size) {
                                add(NewsEntry.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
            override fun newArray(size: Int): Array<NewsCategoryResult?> {
                return arrayOfNulls(size)
            }
        }
    }
    
}
