package app.map2

import app.model.LatLng2
import com.google.android.gms.maps.model.LatLng

/** The map helpers of MapUtils.kt under the class name their Java and Kotlin callers use (`MapUtils.defaultCenter()` …). */
object MapUtils {
    @JvmStatic
    fun defaultCenter(): LatLng2 = app.map2.defaultCenter()

    @JvmStatic
    fun toLatLng(coordinate: LatLng2): LatLng = coordinate.toLatLng()

    @JvmStatic
    fun toCoordinate(latLng: LatLng): LatLng2 = latLng.toCoordinate()
}
