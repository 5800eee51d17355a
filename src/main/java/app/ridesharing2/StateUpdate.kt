/*
 * Groups icon composables and setter lambdas for the reservation states. Each setter takes a state
 * and a value and returns a new instance built with the data class copy, leaving the input
 * unchanged, so callers must keep the returned state. FirstTimeLoaded and Loaded get camera,
 * contact-sheet and phone setters; FirstTimeLoading gets only a camera one.
 */
package app.ridesharing2

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import app.map.camera.CameraUpdate

object StateUpdate {

    /**
     * Icon from a drawable id with a null content description, so accessibility services get no
     * label.
     */
    val RESOURCE_ICON: @Composable () -> Unit = {
        Icon(painterResource(2131166077), null)
    }

    val VECTOR_ICON: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, null)
    }

    // Each update returns a copy of the state with a single property replaced.
    val SET_CAMERA_UPDATE: (FirstTimeLoaded, CameraUpdate) -> FirstTimeLoaded =
        { firstTimeLoaded: FirstTimeLoaded, value: CameraUpdate -> firstTimeLoaded.copy(cameraUpdate = value) }

    val SET_CONTACT_BOTTOM_SHEET_VISIBLE: (FirstTimeLoaded, Boolean) -> FirstTimeLoaded =
        { firstTimeLoaded: FirstTimeLoaded, value: Boolean ->
            firstTimeLoaded.copy(isContactBottomSheetVisible = value)
        }

    /**
     * The value is a non-null String, so this cannot clear the number back to null, and hiding the
     * sheet leaves it set.
     */
    val SET_SELECTED_PHONE: (FirstTimeLoaded, String) -> FirstTimeLoaded =
        { firstTimeLoaded: FirstTimeLoaded, value: String ->
            firstTimeLoaded.copy(selectedPhoneNumber = value)
        }

    val SET_LOADING_CAMERA_UPDATE: (FirstTimeLoading, CameraUpdate) -> FirstTimeLoading =
        { firstTimeLoading: FirstTimeLoading, value: CameraUpdate -> firstTimeLoading.copy(cameraUpdate = value) }

    val SET_LOADED_CAMERA_UPDATE: (Loaded, CameraUpdate) -> Loaded =
        { loaded: Loaded, value: CameraUpdate -> loaded.copy(cameraUpdate = value) }

    val SET_LOADED_CONTACT_BOTTOM_SHEET_VISIBLE: (Loaded, Boolean) -> Loaded =
        { loaded: Loaded, value: Boolean -> loaded.copy(isContactBottomSheetVisible = value) }

    val SET_LOADED_SELECTED_PHONE: (Loaded, String) -> Loaded =
        { loaded: Loaded, value: String ->
            loaded.copy(selectedPhoneNumber = value)
        }
}
