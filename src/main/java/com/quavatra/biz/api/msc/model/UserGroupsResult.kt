/*
 * Wraps the list of UserGroupRegistration entries held under groups, which Moshi maps from JSON
 * and which can travel through Parcels or Java serialization. The Parcel layout is the list size
 * followed by each entry in that group's own Parcel layout. Creator reads the entries back by
 * calling UserGroupRegistration.CREATOR exactly size times.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserGroupsResult(
    @Json(name = "groups")
    val groups: List<UserGroupRegistration>,
) : Parcelable,
    Serializable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Count first, then every group without a null marker.
        parcel.writeInt(groups.size)
        // Entries are read back in the order they are written, so this loop and the repeat in
        // Creator must stay in step.
        for (group in groups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupsResult> = Creator()
    }

    class Creator : Parcelable.Creator<UserGroupsResult> {
        override fun createFromParcel(parcel: Parcel): UserGroupsResult {
            // A negative size makes the ArrayList constructor throw IllegalArgumentException, and
            // zero gives an empty list.
            val size = parcel.readInt()
            val groups = ArrayList<UserGroupRegistration>(size)
            repeat(size) {
                groups.add(UserGroupRegistration.CREATOR.createFromParcel(parcel))
            }
            return UserGroupsResult(groups)
        }

        override fun newArray(size: Int): Array<UserGroupsResult?> = arrayOfNulls(size)
    }
}
