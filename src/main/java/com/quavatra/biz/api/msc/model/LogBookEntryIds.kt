/*
 * Wraps a list of log book entry id strings for JSON through Moshi and for Android parcels. The
 * list is written with writeStringList and read back with createStringArrayList, so both sides use
 * the same format.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LogBookEntryIds(
    @Json(name = "ids")
    val ids: List<String>
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookEntryIds> = Creator()
    }

    class Creator : Parcelable.Creator<LogBookEntryIds> {
        override fun createFromParcel(source: Parcel): LogBookEntryIds {
            // The !! relies on writeToParcel always writing a list, which it does for the non-null
            // ids even when the list is empty.
            return LogBookEntryIds(source.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<LogBookEntryIds?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ids)
    }

    override fun describeContents(): Int {
        return 0
    }

}
