/*
 * Compose side effect that measures the new viewport each time the camera comes to rest and
 * reports it with the reason the move started. The effect is keyed on isMoving, so it restarts on
 * every start and stop of movement but does work only on the stop. The enum mapping is exhaustive,
 * so a new move reason would fail to compile.
 */
package app.map2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.map.camera.TransitionCause
import app.map.events.MapMovement
import util.dpToPx
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

@Composable
fun ViewportUpdater(
    cameraPositionState: CameraPositionState,
    configuration: Configuration,
    onMapMovement: (MapMovement) -> Unit,
    viewport: MutableState<MapViewport?>
) {
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            // The whole screen size in pixels, not the map composable's size, gives the corner
            // positions.
            val width = with(configuration.screenWidthDp) { dpToPx() }
            val height = with(configuration.screenHeightDp) { dpToPx() }
            val mapViewport = cameraPositionState.computeViewport(width, height)
            if (mapViewport != null) {
                val transitionCause = when (cameraPositionState.cameraMoveStartedReason) {
                    CameraMoveStartedReason.UNKNOWN -> TransitionCause.UNKNOWN
                    CameraMoveStartedReason.NO_MOVEMENT_YET -> TransitionCause.NO_MOVEMENT_YET
                    CameraMoveStartedReason.GESTURE -> TransitionCause.GESTURE
                    CameraMoveStartedReason.API_ANIMATION -> TransitionCause.API_ANIMATION
                    CameraMoveStartedReason.DEVELOPER_ANIMATION -> TransitionCause.DEVELOPER_ANIMATION
                }
                val mapMovement = MapMovement(mapViewport, transitionCause)
                onMapMovement(mapMovement)
            }
            // Set even when null, so observers see the viewport cleared when the projection is not
            // ready; no movement event is sent in that case.
            viewport.value = mapViewport
        }
    }
}
