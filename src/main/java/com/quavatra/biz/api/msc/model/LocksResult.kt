/*
 * One page of locks: a list of Lock values plus a Page object. Moshi reads it through a generated
 * adapter, and it can also be passed as Java Serializable or as an Android Parcelable. In the
 * parcel, the list is written as a count followed by each lock's own fields, with the page data
 * after it. createFromParcel relies on that exact order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LocksResult(
    @Json(name = "locks")
    val locks: List<Lock>,
    @Json(name = "page")
    val page: Page
): Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocksResult> = Creator()
    }

    class Creator : Parcelable.Creator<LocksResult> {
        override fun createFromParcel(parcel: Parcel): LocksResult {
            // Locks are stored as a count followed by each lock's own parcel data
            val size = parcel.readInt()
            val list = ArrayList<Lock>(size)
            var index = 0
            // Each iteration lets Lock.CREATOR consume exactly one lock's bytes, leaving the
            // parcel positioned at the next lock. A count of 0 yields an empty list.
            while (index != size) {
                list.add(Lock.CREATOR.createFromParcel(parcel))
                index++
            }
            // The page is read only after every lock, matching where writeToParcel puts it.
            val page = Page.CREATOR.createFromParcel(parcel)
            return LocksResult(list, page)
        }

        override fun newArray(size: Int): Array<LocksResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(locks.size)
        for (lock in locks) {
            // Each lock writes its own fields in place rather than as a nested Parcelable, so no
            // class name is stored and the reader must use Lock.CREATOR directly.
            lock.writeToParcel(dest, flags)
        }
        page.writeToParcel(dest, flags)
    }
}
