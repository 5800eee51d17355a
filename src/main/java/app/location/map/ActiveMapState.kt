package app.location.map

import app.journey.MapMarkerData
import app.map.camera.CameraUpdate

data class ActiveMapState(
    val id: String?,
    override val isMyLocationEnabled: Boolean,
    override val cameraUpdate: CameraUpdate?,
    override val markers: List<MapMarkerData>,
) : ViewState(isMyLocationEnabled, cameraUpdate, markers) {
    /**
     * Prints "Active" in place of the class name a data class would print.
     */
    override fun toString(): String =
        "Active(id=$id, isMyLocationEnabled=$isMyLocationEnabled, cameraUpdate=$cameraUpdate, markers=$markers)"
}
