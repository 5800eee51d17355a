/*
 * Acts as a lifecycle observer that, on each ON_START, records the event in shared Compose state
 * and starts a location-state refresh on the view model's scope; all other events are ignored.
 */
package app.nearbylist

import android.Manifest
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.permission.PermissionHelper
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import kotlinx.coroutines.launch

class NearbyListPermissionObserver(
    val state: MutableState<Lifecycle.Event?>,
    val activity: NearbyListActivity,
    val tspId: String,
    val tspTitle: String,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Writing the event lets the scaffold pass it to the detail-route effects; it
                // stays set until ClearErrorAction resets it to null.
                state.value = event
                val viewModel = activity.viewModel.value
                val permissionHelper = PermissionHelper.from(activity)
                // Either fine or coarse location counts as granted, so coarse-only access still
                // yields true.
                val hasPermission = listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).any { permission ->
                    permissionHelper.isGranted(permission)
                }
                // viewModelScope keeps the refresh running independently of composition until the
                // view model is cleared.
                viewModel.viewModelScope.launch(
                    block = UpdateLocationStateCoroutine(viewModel, tspId, tspTitle, hasPermission, null)
                )
            }
            else -> {}
        }
    }
}
