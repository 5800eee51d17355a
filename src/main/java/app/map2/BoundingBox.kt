/*
 * Holds a map rectangle as its center plus north-east and south-west corners.
 */
package app.map2

import app.model.LatLng2

data class BoundingBox(val center: LatLng2, val northEast: LatLng2, val southWest: LatLng2)
