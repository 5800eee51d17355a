/*
 * Pairs a communityTspId with a points count and carries the pair through JSON, Java serialization
 * and parcels. The parcel holds the string and then the int, and Creator reads them back in that
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingReward (
    @Json(name = "communityTspId")
    val communityTspId: String,
    @Json(name = "points")
    val points: Int
): Serializable, Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(communityTspId)
    writeInt(points)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RideSharingReward> = Creator()
  }

  class Creator : Parcelable.Creator<RideSharingReward> {
    /**
     * A null communityTspId string in the parcel throws here, because the property is non-null.
     */
    override fun createFromParcel(parcel: Parcel) = RideSharingReward(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun newArray(size: Int): Array<RideSharingReward?> = arrayOfNulls(size)
  }
}
