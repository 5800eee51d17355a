/*
 * Holds two optional LatLng end points of a straight line.
 */
package app.booking11

import app.model.LatLng

data class LinearPolyline(
    val origin: LatLng?,
    val destination: LatLng?,
)
