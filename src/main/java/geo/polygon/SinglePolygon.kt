/*
 * Holds one ring of points; convertCoordinates maps each point through MapUtils.toLatLng, keeping
 * order and count.
 */
package geo.polygon

import app.map2.MapUtils
import app.model.LatLng2

data class SinglePolygon(
    val coordinates: List<LatLng2>
){
    fun convertCoordinates() = coordinates.map(MapUtils::toLatLng)

    override fun toString(): String{
        return "SinglePolygon(coordinates="+coordinates+")"
    }
}
