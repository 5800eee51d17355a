/*
 * Groups several GoogleMapPolygon values into one shape; toString lists them all.
 */
package geo.polygon

data class PolygonWithHoles(
    val polygons: List<GoogleMapPolygon>
) {
    override fun toString(): String{
        return "PolygonWithHoles(polygons="+polygons+")"
    }
}
