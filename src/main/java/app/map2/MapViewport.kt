/*
 * Describes the camera as an integer zoom plus two boxes: one measured from screen corners and one
 * taken from the SDK's visible region.
 */
package app.map2

import app.model.LatLng2

data class MapViewport(
    val zoom: Int,
    val boundingBox: BoundingBox,
    val visibleBoundingBox: BoundingBox,
) {
    /**
     * Returns the corners clockwise from north-east, each scaled from the center by factor and
     * clamped to valid ranges. For example, center latitude 50, corner 52 and factor 2 give 54. A
     * factor of 1 keeps the corners unchanged.
     */
    fun interpolatedCorners(factor: Double, useVisible: Boolean): ArrayList<LatLng2> {
        val myBoundingBox = if (useVisible) visibleBoundingBox else boundingBox
        val northEast = myBoundingBox.northEast
        val southWest = myBoundingBox.southWest
        val center = myBoundingBox.center
        return listOf(
            northEast,
            LatLng2(southWest.latitude, northEast.longitude),
            southWest,
            LatLng2(northEast.latitude, southWest.longitude)
        ).mapTo(ArrayList(4)) { point ->
            LatLng2(
                (center.latitude + factor * (point.latitude - center.latitude))
                    .coerceIn(-90.0, 90.0),
                (center.longitude + (factor * (point.longitude - center.longitude)))
                    .coerceIn(-180.0, 180.0)
            )
        }
    }
}
