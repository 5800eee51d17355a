/*
 * Turns a requested camera target into a camera change and saves it in the shared target state,
 * where the delayed follow-up can replay it. Bounds targets always jump instantly. Center targets
 * animate only when close or already on screen at zoom 8 or more; otherwise they jump.
 */
package app.map2

import android.location.Location
import androidx.compose.runtime.MutableState
import app.map.camera.BoundsUpdate
import app.map.camera.CenterUpdate
import app.map.camera.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraFocusCoroutine(
    newTarget: CameraUpdate?,
    target: MutableState<CameraUpdate?>,
    cameraPositionState: CameraPositionState
) {
    if (newTarget == null) return
    // The latest target is recorded; it replaces any earlier one.
    target.value = newTarget
    val update = newTarget.toCameraUpdate()

    val warpThreshold = 20_000
    val longWarpZoom = 8f
    // Nearby or already visible centers are animated to, everything else is jumped to.
    val calculateDistancesAndZoom = when (newTarget) {
        is BoundsUpdate -> { true }
        is CenterUpdate ->  {
            val currentZoom = cameraPositionState.position.zoom
            val visibleBoundingBox =
                cameraPositionState.projection?.visibleRegion?.latLngBounds
            val currentTarget = cameraPositionState.position.target.toCoordinate()
            val result = FloatArray(3)
            with(newTarget.center) {
                Location.distanceBetween(
                    currentTarget.latitude,
                    currentTarget.longitude,
                    latitude,
                    longitude,
                    result
                )
            }
            // Distance is in meters. For example, 15,000 m is within the 20 km threshold, so the
            // camera animates at any zoom.
            val distance = result[0].toInt()

            // Because && binds tighter than ||, animation needs either zoom of at least 8 with the
            // center inside the visible region, or a distance of at most 20 km. With no
            // projection, only the distance test applies.
            !(currentZoom >= longWarpZoom && visibleBoundingBox?.contains(newTarget.center.toLatLng()) == true ||
                    distance <= warpThreshold)
        }
    }
    if (calculateDistancesAndZoom) cameraPositionState.move(update)
    else cameraPositionState.animate(update)
}
