/*
 * After a 250 ms pause, animates the camera again to the last target stored by
 * CameraFocusCoroutine, but only while following the user location is on.
 */
package app.map2

import androidx.compose.runtime.MutableState
import app.map.camera.CameraUpdate
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.delay

suspend fun DelayedCameraUpdate(
    followUserLocation: MutableState<Boolean>,
    target: MutableState<CameraUpdate?>,
    cameraPositionState: CameraPositionState
) {
    delay(250)

    if (followUserLocation.value) target.value?.apply {
        val update = toCameraUpdate()
        cameraPositionState.animate(update)
    }
}
