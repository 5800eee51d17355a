// Backend stand-in server (stubs/backend): coordinates, distances, bounding boxes and the encoded polyline format
// (Google's encoded polyline algorithm, 1e-5 precision) used for the trip and leg shapes it computes.
package stubs.backend

import com.quavatra.biz.api.msc.model.BoundingBox
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class LatLng(val lat: Double, val lng: Double)

object Geo {
    fun meters(a: LatLng, b: LatLng): Double {
        val r = 6371000.0
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * r * atan2(sqrt(h), sqrt(1 - h))
    }

    fun coordinate(p: LatLng) = NormalizedWgs84Coordinate(latitude = p.lat, longitude = p.lng)

    fun box(points: List<LatLng>) = BoundingBox(
        northEast = Wgs84Coordinate(latitude = points.maxOf { it.lat }, longitude = points.maxOf { it.lng }),
        southWest = Wgs84Coordinate(latitude = points.minOf { it.lat }, longitude = points.minOf { it.lng }),
    )

    /** The box spanned by the four corner parameters latLng0..latLng3 (any order). */
    fun boxOf(corners: List<Wgs84Coordinate>): DoubleArray =
        doubleArrayOf(corners.minOf { it.latitude }, corners.minOf { it.longitude }, corners.maxOf { it.latitude }, corners.maxOf { it.longitude })

    fun inBox(box: DoubleArray, p: LatLng) = p.lat in box[0]..box[2] && p.lng in box[1]..box[3]

    fun encode(points: List<LatLng>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (p in points) {
            val lat = (p.lat * 1e5).roundToLong()
            val lng = (p.lng * 1e5).roundToLong()
            write(lat - lastLat, out)
            write(lng - lastLng, out)
            lastLat = lat
            lastLng = lng
        }
        return out.toString()
    }

    private fun write(value: Long, out: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
