/*
 * Describes a saved ride search with a title, optional communities, and optional origin and
 * destination locations, each with a radius. In a parcel, every nullable location or radius is
 * preceded by an int flag, 0 for null and 1 for present. createFromParcel reads each flag and then
 * its value in the exact order they were written.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingSearchAgent(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "communities")
    val communities: List<String>? = null,
    @Json(name = "destination")
    val destination: RideSharingLocation? = null,
    @Json(name = "destinationRadius")
    val destinationRadius: Double? = null,
    @Json(name = "origin")
    val origin: RideSharingLocation? = null,
    @Json(name = "originRadius")
    val originRadius: Double? = null
): Serializable, Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(identifier)
    writeString(title)
    // writeStringList records a null list itself, and createStringArrayList reads that back as
    // null, so the list needs no separate flag.
    writeStringList(communities)
    if (destination == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The location writes its own fields in place, directly after its flag.
      destination.writeToParcel(this, flags)
    }
    if (destinationRadius == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(destinationRadius)
    }
    if (origin == null) {
      writeInt(0)
    } else {
      writeInt(1)
      origin.writeToParcel(this, flags)
    }
    if (originRadius == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(originRadius)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RideSharingSearchAgent> = Creator()
  }

  class Creator : Parcelable.Creator<RideSharingSearchAgent> {
    /**
     * Example: a null destination and a destinationRadius of 2.5 are written as 0, then 1 followed
     * by 2.5. Reading sees 0 and yields null, then sees 1 and reads the double.
     */
    override fun createFromParcel(parcel: Parcel) = RideSharingSearchAgent(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
          null
        } else {
          RideSharingLocation.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
        if (parcel.readInt() == 0) {
          null
        } else {
          RideSharingLocation.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) { null } else { parcel.readDouble() }
    )

    override fun newArray(size: Int): Array<RideSharingSearchAgent?> = arrayOfNulls(size)
  }
}
