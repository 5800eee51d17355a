/*
 * Holds one page of log book entries together with its Page descriptor. It can be read from JSON,
 * where the entries sit under the key "entries", or written to a Parcel as an entry count, each
 * entry in list order, and then the page.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogBookResult(
    @Json(name = "entries") val propertyEntries: List<LogBookEntry>,
    @Json(name = "page") val page: Page
): Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookResult> = object : Parcelable.Creator<LogBookResult> {
            override fun createFromParcel(parcel: Parcel): LogBookResult {
                // The count written first tells the reader how many entries to read. For example,
                // two entries are stored as the int 2, entry, entry, page, and reading consumes
                // them in that same order.
                val size = parcel.readInt()
                val entries = ArrayList<LogBookEntry>(size)
                for (i in 0 until size) {
                    entries.add(LogBookEntry.CREATOR.createFromParcel(parcel))
                }
                return LogBookResult(
                    propertyEntries = entries,
                    page = Page.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LogBookResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order used here must mirror createFromParcel exactly: count first, then the entries,
        // then the page.
        dest.writeInt(propertyEntries.size);
        for (i in propertyEntries) i.writeToParcel(dest, flags)
        page.writeToParcel(dest, flags);
    }
}
