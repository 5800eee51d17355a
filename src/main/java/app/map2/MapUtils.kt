/*
 * Connects the app's coordinate and camera-update types to the Google Maps SDK, and derives a
 * MapViewport from the current camera projection.
 */
package app.map2

import android.graphics.Point
import app.map.camera.BoundsUpdate
import app.map.camera.CenterUpdate
import app.map.camera.CameraUpdate
import app.model.LatLng2
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.CameraUpdate as GoogleCameraUpdate

/**
 * Uses the map center configured for the current build flavor.
 */
fun defaultCenter(): LatLng2 = with(FlavorConfig.get().map.center) {
    LatLng2(lat, lng)
}

fun CameraPositionState.computeViewport(width: Int, height: Int): MapViewport? {
    // Before the map has a projection there is nothing to measure, so callers get null.
    val mapProjection = projection ?: return null
    // Zoom is truncated, so 14.7 is reported as 14.
    val zoom = position.zoom.toInt()
    // On a map that is not rotated or tilted, the top-right and bottom-left screen pixels map to
    // the north-east and south-west corners.
    val northWest = mapProjection.fromScreenLocation(Point(width, 0))
    val southEast = mapProjection.fromScreenLocation(Point(0, height))
    // Plain midpoint of the two corners; for example, latitudes 52 and 50 give 51.
    val center = LatLng2(
        (northWest.latitude + southEast.latitude) / 2,
        (northWest.longitude + southEast.longitude) / 2
    )
    val northEast = northWest.toCoordinate()
    val southWest = southEast.toCoordinate()
    val boundingBox = BoundingBox(center, northEast, southWest)

    // The SDK's own visible region is kept as a second box so callers can choose either one.
    val bounds = mapProjection.visibleRegion.latLngBounds
    val boundingBoxCenter = bounds.center.toCoordinate()
    val boundingBoxNorthEast = bounds.northeast.toCoordinate()
    val boundingBoxSouthWest = bounds.southwest.toCoordinate()
    val visibleBoundingBox = BoundingBox(boundingBoxCenter, boundingBoxNorthEast, boundingBoxSouthWest)

    return MapViewport(zoom, boundingBox, visibleBoundingBox)
}

fun CameraUpdate.toCameraUpdate(): GoogleCameraUpdate =
    when (this) {
        is BoundsUpdate -> CameraUpdateFactory.newLatLngBounds(bounds, 120)
        is CenterUpdate -> center.toLatLng().run {
            // Without a zoom, the camera recenters and keeps its current zoom level.
            zoom?.let { CameraUpdateFactory.newLatLngZoom(this, it.toFloat()) } ?: CameraUpdateFactory.newLatLng(this)
        }
    }

fun LatLng.toCoordinate(): LatLng2 = LatLng2(latitude, longitude)
fun LatLng2.toLatLng(): LatLng = LatLng(latitude, longitude)
