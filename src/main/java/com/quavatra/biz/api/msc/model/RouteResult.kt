package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Result for route calculation.
 */
@JsonClass(generateAdapter = true)
public data class RouteResult(
  @Json(name = "trips")
  val trips: List<Trip>,
  /**
   * Contains the keys for each TSP that was selected but did not return any results. Is not guaranteed to be present, therefore exercise caution in depending on this.
   */
  @Json(name = "missingTspResults")
  val missingTspResults: List<String>? = null,
  @Json(name = "routeRequestReference")
  val routeRequestReference: String? = null
) : Serializable, Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Write order must match createFromParcel. The trip count comes first so the reader knows how
   * many Trip entries follow.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(trips.size)
    for (i in trips) {
      i.writeToParcel(parcel, flags)
    }
    // A null list is written as -1, and createStringArrayList turns that back into null.
    parcel.writeStringList(missingTspResults)
    parcel.writeString(routeRequestReference)
  }

  public class Creator: Parcelable.Creator<RouteResult> {
    override fun newArray(size: Int): Array<RouteResult?> = Array<RouteResult?>(size) { null }

    override fun createFromParcel(parcel: Parcel): RouteResult {
      val n = parcel.readInt()
      val trips = ArrayList<Trip>(n).apply {
        for (i in 0 until n) {
          this += Trip.CREATOR.createFromParcel(parcel)
        }
      }
      // Named arguments are evaluated in the order written here, so the list is read before the
      // reference, matching the write order.
      return RouteResult(
        trips = trips,
        missingTspResults = parcel.createStringArrayList(),
        routeRequestReference = parcel.readString()
      )
      }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<RouteResult> = Creator()
  }
}
