/*
 * Carries an active map's id, my-location flag, camera update and markers, passing all but the id
 * up to ViewState; toString labels it Active.
 */
package app.location.map

import app.journey.MapMarkerData
import app.map.camera.CameraUpdate

data class ActiveMapState(
    val id: String?,
    val isMyLocationEnabled: Boolean,
    val cameraUpdate: CameraUpdate?,
    val markers: List<MapMarkerData>,
) : ViewState(isMyLocationEnabled, cameraUpdate, markers) {
    override fun toString(): String =
        "Active(id=$id, isMyLocationEnabled=$isMyLocationEnabled, cameraUpdate=$cameraUpdate, markers=$markers)"
}
