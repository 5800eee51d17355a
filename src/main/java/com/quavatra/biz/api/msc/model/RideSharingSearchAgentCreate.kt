/*
 * Holds the fields sent to create a ride-sharing search agent: a required title plus optional
 * communities, origin and destination location ids, and radii. Moshi maps each property to a JSON
 * key of the same name. writeToParcel and CREATOR carry the same fields across an Android Parcel
 * in a fixed order, and both sides must keep that order.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingSearchAgentCreate(
    @Json(name = "title")
    val title: String,
    @Json(name = "communities")
    val communities: List<String>? = null,
    @Json(name = "destinationLocationId")
    val destinationLocationId: String? = null,
    @Json(name = "destinationRadius")
    val destinationRadius: Double? = null,
    @Json(name = "originLocationId")
    val originLocationId: String? = null,
    @Json(name = "originRadius")
    val originRadius: Double? = null
) : Serializable, Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Adding or reordering a property means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeStringList(this.communities)
        dest.writeString(this.destinationLocationId)
        // Parcel has no nullable double, so an int flag comes first. A 0 means null and nothing
        // follows; a 1 means a double follows.
        if (this.destinationRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.destinationRadius)
        }
        dest.writeString(this.originLocationId)
        if (this.originRadius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.originRadius)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RideSharingSearchAgentCreate> {
            override fun createFromParcel(parcel: Parcel): RideSharingSearchAgentCreate {
                return RideSharingSearchAgentCreate(
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<RideSharingSearchAgentCreate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
