/*
 * Holds one ride-sharing request with its passenger, state and optional message, and carries it
 * through JSON, Java serialization and Android parcels. The parcel form writes the fields in a
 * fixed order, and the nested Creator reads them back in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingRequest(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "passenger")
    val passenger: RideSharingPassenger,
    @Json(name = "state")
    val state: RideSharingRequestState,
    @Json(name = "message")
    val message: String? = null
): Serializable, Parcelable {
  /**
   * The state is stored by its constant name, which createFromParcel turns back into a constant
   * with valueOf, so an unknown name throws there.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(identifier)
    passenger.writeToParcel(this, flags)
    writeString(state.name)
    writeString(message)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RideSharingRequest> = Creator()
  }

  class Creator : Parcelable.Creator<RideSharingRequest> {
    /**
     * A null identifier or state string in the parcel throws here, because both properties are
     * non-null.
     */
    override fun createFromParcel(parcel: Parcel) = RideSharingRequest(
        parcel.readString()!!,
        RideSharingPassenger.CREATOR.createFromParcel(parcel),
        RideSharingRequestState.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<RideSharingRequest?> = arrayOfNulls(size)
  }
}
