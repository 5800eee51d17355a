/*
 * Carries the optional id of the door to open, mapped to the JSON field "doorId" and parceled as a
 * single nullable string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Request to open a door.
 */
@JsonClass(generateAdapter = true)
public data class OpenDoorRequest(
  /**
   * Id of the door to open.
   */
  @Json(name = "doorId")
  public val doorId: String? = null,
) : Serializable, Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
    // writeString accepts null, so a request without a door id still parcels.
    writeString(doorId)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<OpenDoorRequest> = object :
        Parcelable.Creator<OpenDoorRequest> {
      public override fun createFromParcel(parcel: Parcel): OpenDoorRequest = with(parcel) {
        // readString gives back null where null was written, so the default null survives the
        // round trip.
        OpenDoorRequest(doorId = readString())
      }

      public override fun newArray(size: Int): Array<OpenDoorRequest?> = arrayOfNulls(size)
    }
  }
}
