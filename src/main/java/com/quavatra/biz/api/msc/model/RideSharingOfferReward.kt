/*
 * Holds one reward entry: a community id string, a point count and optional driver-accept points.
 * Each maps to a JSON key of the same name, and the class is made Parcelable by hand. The nullable
 * Int is stored as a presence flag followed by the value, and createFromParcel reads the same
 * layout back.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingOfferReward (
        @Json(name = "communityTspId") val communityTspId: String,
        @Json(name = "points") val points: Int,
        @Json(name = "driverAcceptPoints") val driverAcceptPoints: Int? = null,
) : Serializable, Parcelable {

    companion object {
        //noinspection unused
        @JvmField val CREATOR = object : Parcelable.Creator<RideSharingOfferReward> {
            // Reads the flag int first. A flag of 0 gives null, and any other flag reads one more
            // int. For example, the ints 1 then 7 give driverAcceptPoints = 7.
            override fun createFromParcel(parcel: Parcel): RideSharingOfferReward {
                return RideSharingOfferReward(
                        parcel.readString()!!, // communityTspId
                        parcel.readInt(), // points
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() }, // driverAcceptPoints
                )
            }

            override fun newArray(size: Int): Array<RideSharingOfferReward?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel layout is the string, then points, then the flag and optional value.
     * createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(communityTspId)
        parcel.writeInt(points)
        // A leading 0 marks a missing value, 1 is followed by the value
        if (driverAcceptPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(driverAcceptPoints)
        }
    }
}
