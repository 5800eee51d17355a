/*
 * Loading state with only id, my-location flag and camera; StateUpdate may replace just the
 * camera.
 */
package app.ridesharing2

import app.map.camera.CameraUpdate

data class FirstTimeLoading(
    override val id: String?,
    override val isMyLocationEnabled: Boolean,
    override val cameraUpdate: CameraUpdate?
) : ReservationState(
    id,
    cameraUpdate,
    isMyLocationEnabled,
    0
)
