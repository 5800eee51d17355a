/*
 * Wraps only the list of NewsEntry items, mapped from the JSON key newsEntries, and makes it
 * Parcelable and Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsCategoryResultParent(
        @Json(name = "newsEntries")
    val newsEntries: List<NewsEntry>
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Writes the count first and then each entry in place; createFromParcel reads the
            // count and then that many entries, so the two must change together.
            writeInt(newsEntries.size)
            newsEntries.forEach { item -> item.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsCategoryResultParent> {
            override fun createFromParcel(parcel: Parcel): NewsCategoryResultParent {
                return NewsCategoryResultParent(
                    parcel.readInt().let { size ->
                        ArrayList<NewsEntry>(size).apply {
                            // The ArrayList is presized to the count it read; a count of 0 gives
                            // an empty list with no further reads.
                            repeat(size) {
                                add(NewsEntry.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
            override fun newArray(size: Int): Array<NewsCategoryResultParent?> {
                return arrayOfNulls(size)
            }
        }
    }
    
}
