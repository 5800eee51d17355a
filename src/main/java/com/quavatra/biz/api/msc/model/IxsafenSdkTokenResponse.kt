/*
 * Holds the Ixsafen SDK token taken from the JSON field "token" by a Moshi-generated adapter, and
 * parcels it as one string that the CREATOR reads back into a new instance.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Ixsafen SDK token response
 */
@JsonClass(generateAdapter = true)
public data class IxsafenSdkTokenResponse(
  /**
   * The Ixsafen SDK token.
   */
  @Json(name = "token")
  public val token: String,
) : Serializable, Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
    writeString(token)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<IxsafenSdkTokenResponse> =
        object : Parcelable.Creator<IxsafenSdkTokenResponse> {
      public override fun createFromParcel(parcel: Parcel): IxsafenSdkTokenResponse = with(parcel) {
        // The non-null assertion makes a parcel that holds a null string here throw, instead of
        // building an object whose token is null.
        IxsafenSdkTokenResponse(token = readString()!!)
      }

      public override fun newArray(size: Int): Array<IxsafenSdkTokenResponse?> = arrayOfNulls(size)
    }
  }
}
