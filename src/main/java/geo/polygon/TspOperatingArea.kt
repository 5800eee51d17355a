/*
 * Holds an operating area as a list of point rings, with its color kept as a string.
 */
package geo.polygon

import app.model.LatLng2

data class TspOperatingArea(
    val multipolygonCoordinates: List<List<LatLng2>>,
    val tspColor: String
){
    override fun toString(): String{
        return "TspOperatingArea(multipolygonCoordinates="+multipolygonCoordinates+", tspColor="+tspColor+")"
    }
}
