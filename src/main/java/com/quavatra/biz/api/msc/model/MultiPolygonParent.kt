/*
 * Carries a four-level nested list of doubles under the JSON key coordinates and flattens it to
 * and from an Android Parcel. writeToParcel and Creator.createFromParcel must walk the levels in
 * the same order, because the parcel holds only counts and doubles, with no markers between
 * levels.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MultiPolygonParent(
    @Json(name = "coordinates") val coordinates: List<List<List<List<Double>>>>,
) : Serializable, Parcelable {

  override fun describeContents() = 0

  // Every nesting level is written as its size followed by its elements.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Example: one polygon with one ring of four two-number positions writes 1, 1, 4, then for
    // each of the four positions a 2 followed by two doubles.
    dest.writeInt(coordinates.size)
    coordinates.forEach { polygon ->
      dest.writeInt(polygon.size)
      polygon.forEach { ring ->
        dest.writeInt(ring.size)
        ring.forEach { position ->
          dest.writeInt(position.size)
          position.forEach { dest.writeDouble(it) }
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MultiPolygonParent> = Creator()
  }

  class Creator : Parcelable.Creator<MultiPolygonParent> {
    override fun createFromParcel(parcel: Parcel): MultiPolygonParent {
      // Each size is read just before the list it describes and serves as both the ArrayList
      // capacity and the loop count, so an empty level comes back as an empty list.
      val size1 = parcel.readInt()
      val polygons = ArrayList<List<List<List<Double>>>>(size1)
      (0 until size1).forEach {
        val size2 = parcel.readInt()
        val polygon = ArrayList<List<List<Double>>>(size2)
        (0 until size2).forEach {
          val size3 = parcel.readInt()
          val ring = ArrayList<List<Double>>(size3)
          (0 until size3).forEach {
            val size4 = parcel.readInt()
            val position = ArrayList<Double>(size4)
            (0 until size4).forEach {
              position.add(parcel.readDouble())
            }
            ring.add(position)
          }
          polygon.add(ring)
        }
        polygons.add(polygon)
      }
      return MultiPolygonParent(polygons)
    }

    override fun newArray(size: Int): Array<MultiPolygonParent?> {
      return arrayOfNulls(size)
    }
  }
}
