/*
 * Carries a ride-sharing TSP id and an optional list of Community entries. It is decoded from JSON
 * by a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order. Each
 * Community is flattened inline through its own writeToParcel and read back through
 * Community.CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CommunitiesResult(
    @Json(name = "rideSharingTspId")
    val rideSharingTspId: String,
    @Json(name = "communities")
    val communities: List<Community>? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(rideSharingTspId)
            // A single 0 marks a null list. An empty list writes 1 and then 0, so it comes back as
            // an empty list, not as null.
            if (communities == null) writeInt(0)
            else {
                // presence flag, then element count, then the elements
                writeInt(1)
                writeInt(communities.size)
                for (communityItem in communities) {
                    communityItem.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunitiesResult> = Creator()
    }

    class Creator : Parcelable.Creator<CommunitiesResult> {
        override fun createFromParcel(parcel: Parcel): CommunitiesResult {
            var res: ArrayList<Community>? = null
            with(parcel) {
                val rideSharingTspId = readString()
                // For example, two communities arrive as 1, then 2, then two Community records, so
                // size is 2 and the loop reads exactly two.
                if (readInt() != 0) {
                    val size = readInt()
                    val list = ArrayList<Community>(size)
                    repeat(size) {
                        list.add(Community.CREATOR.createFromParcel(this))
                    }
                    res = list
                }

                // readString()!! throws if the parcel held a null id.
                return CommunitiesResult(rideSharingTspId!!, res)
            }
        }

        override fun newArray(size: Int): Array<CommunitiesResult?> {
            return arrayOfNulls(size)
        }
    }
}
