/*
 * Shows three sections of a non-ticket booking detail, all backed by one BookingMapViewModel that
 * each section takes from the activity's ViewModelProvider, so they read the same uiState. Of the
 * three, only BookingMapContent registers the view model as activity.secondaryViewModel and calls
 * observeBooking. The map section draws markers and a straight route from the state and moves the
 * camera to legBounds. The locks section starts lock and unlock operations in the view model's
 * scope and shows the result of the last one. The rewards section lists the points.
 */
package app.booking11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.LockItem
import app.ui.model.LockAction
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.R
import app.map2.toCameraUpdate
import app.map2.toLatLng
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import kotlinx.coroutines.launch

/**
 * The new booking detail's map in its plainest form, drawn from [BookingMapViewModel.uiState]: a ride's start and
 * finish markers and its route between them, an item's location marker (each titled with its place's name), the
 * camera on the ride's bounds or the item's place. The view model polls the booking.
 */
@Composable
internal fun BookingMapContent(activity: BookingDetailComposeActivity, modifier: Modifier) {
    // Keyed on the activity, so registration and observeBooking run once per activity instance
    // rather than on each recomposition. A recreated activity gets the retained view model back
    // from ViewModelProvider and calls observeBooking on it again. A null bookingId observes
    // nothing.
    val viewModel = remember(activity) {
        ViewModelProvider(activity)[BookingMapViewModel::class.java].also { vm ->
            activity.secondaryViewModel = vm
            activity.bookingId?.let(vm::observeBooking)
        }
    }
    val state by viewModel.uiState.collectAsState()
    // This block sets only the first camera position, at zoom 13; later changes to
    // defaultMapPosition do not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.defaultMapPosition.toLatLng(), 13f)
    }
    val target = state.legBounds
    // Animates again each time legBounds changes; null bounds leave the camera where it is.
    LaunchedEffect(target) { target?.let { cameraPositionState.animate(it.toCameraUpdate()) } }
    GoogleMap(modifier, cameraPositionState = cameraPositionState, properties = MapProperties(isMyLocationEnabled = state.isMyLocationEnabled)) {
        val priveRex = state.booking?.booking?.priveRex
        // The places that markers can be titled from; missing ones are left out.
        val places = listOfNotNull(priveRex?.origin, priveRex?.destination, priveRex?.itemDetails?.location)
        // A marker's title is the name of the first place whose coordinate equals the marker's
        // exactly. If none matches, the marker has no title. A null markers list draws nothing.
        state.markers?.forEach { marker ->
            val data = marker.state
            Marker(
                state = MarkerState(LatLng(data.coordinate.latitude, data.coordinate.longitude)),
                title = places.firstOrNull { it.coordinate == data.coordinate }?.name,
                icon = marker.request,
                anchor = Offset(data.anchor.x, data.anchor.y),
            )
        }
        val route = state.route
        // Both ends are needed, and the line is a single straight segment between them. The smart
        // cast on route.origin holds because BookingRoute's fields are vals.
        if (route?.origin != null && route.destination != null) {
            Polyline(points = listOf(route.origin.toLatLng(), route.destination.toLatLng()))
        }
    }
}

/**
 * The booking's locks (BookingMapViewModel's state: a booking whose access has locks), each with its note and its
 * Unlock and Lock actions ([setLockState]), over the last action's result.
 */
@Composable
internal fun BookingLocksContent(activity: BookingDetailComposeActivity) {
    // Only looks the view model up; it neither registers it with the activity nor starts
    // observing.
    val viewModel = remember(activity) { ViewModelProvider(activity)[BookingMapViewModel::class.java] }
    val state by viewModel.uiState.collectAsState()
    // A booking with locks asks for Bluetooth's permission, then looks for its locks nearby.
    val hasLocks = state.locks.isNotEmpty()
    // Keyed on hasLocks, so it runs once at first composition and again only when the flag flips.
    LaunchedEffect(hasLocks) {
        // Only when the booking has locks and the permission is not yet granted does this queue a
        // permission request and start the sync.
        if (hasLocks && !viewModel.bluetoothPermissionProvider.isGranted()) {
            viewModel.bluetoothPermissionProvider.addPendingRequest()
            viewModel.startSync()
        }
    }
    // With a null operationState, no status line is shown.
    state.operationState?.let { Text(operationText(it)) }
    state.locks.forEach { lock ->
        Column {
            Text(lock.name)
            Text(lock.locationNote)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both actions are disabled while the lock is not currentlyAccessible.
                Button(onClick = { lockAction(viewModel, lock, LockAction.UNLOCK) }, enabled = lock.currentlyAccessible) {
                    Text(stringResource(R.string.vehicle_unlock_sheet_headline))
                }
                OutlinedButton(onClick = { lockAction(viewModel, lock, LockAction.LOCK) }, enabled = lock.currentlyAccessible) {
                    Text(stringResource(R.string.vehicle_lock_sheet_headline))
                }
            }
        }
    }
}

/**
 * Runs in the view model's scope, so the suspending setLockState keeps going even if this
 * composable leaves the screen.
 */
private fun lockAction(viewModel: BookingMapViewModel, lock: LockItem, action: LockAction) {
    viewModel.viewModelScope.launch { setLockState(lock.id, lock.serialNumber, viewModel, action) }
}

/**
 * A successful LOCK shows the lock text. A successful unlock shows the auto-lock text with its
 * duration when there is one, else the plain unlock text. A failure shows the error. Any other
 * state shows the unlocking text.
 */
@Composable
private fun operationText(state: BindingAdapters): String = when (state) {
    is Success -> when {
        state.forOperation == LockAction.LOCK -> stringResource(R.string.access_lock_success)
        state.autoLockDuration != null -> stringResource(R.string.access_unlock_success_autolock, state.autoLockDuration)
        else -> stringResource(R.string.access_unlock_success)
    }
    is Failure -> stringResource(R.string.access_lock_error)
    else -> stringResource(R.string.access_unlocking)
}

/** The points that the booking's ride earns in the user's communities (BookingMapViewModel's minPoints). */
@Composable
internal fun BookingRewardsContent(activity: BookingDetailComposeActivity) {
    val viewModel = remember(activity) { ViewModelProvider(activity)[BookingMapViewModel::class.java] }
    val state by viewModel.uiState.collectAsState()
    // Each line reads "name: points term"; a null list shows nothing.
    state.minPoints?.forEach { Text("${it.name}: ${it.points} ${it.term}") }
}
