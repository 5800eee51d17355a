package app.map5

import app.compose.util.toGeoPoint
import app.map.MarkerOptionsFactory
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.components.i

/*
 * The trip map's camera and marker calls of the helper bag `i` (its first-commit source AppUtils.kt takes the map
 * fragment, so they stand here, beside the fragment, as extensions the callers' `i.X(fragment, ...)` lines reach).
 */

/**
 * True when position is near what the map shows: from zoom 8 on inside the visible region, or at any zoom within
 * 20 km of the camera target. False while the map is not set.
 */
fun i.J(fragment: TripMapFragment, position: LatLng): Boolean {
    val map = fragment.map ?: return false
    val inView = map.cameraPosition.zoom >= 8.0f && map.projection.visibleRegion.latLngBounds.contains(position)
    return inView || w(map, position.toGeoPoint()) <= 20000
}

/** Moves the camera: animated, or with animate false a jump. Nothing happens while the map is not set. */
fun i.O(fragment: TripMapFragment, update: CameraUpdate, animate: Boolean) {
    val map = fragment.map ?: return
    if (animate) map.animateCamera(update) else map.moveCamera(update)
}

/** Adds each entry's marker to the map with its icon and keeps it in the marker cache under its data. */
fun i.l(fragment: TripMapFragment, entries: List<MarkerOptionsFactory>) {
    for (entry in entries) {
        val marker = fragment.map?.addMarker(entry.toMarkerOptions()) ?: continue
        marker.setIcon(entry.resources)
        // A marker already stored for the same data is replaced.
        fragment.markerState.markerCache?.put(entry.spec, marker)
    }
}
