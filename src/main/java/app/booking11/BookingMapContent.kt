package app.booking11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModelProvider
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

/**
 * The new booking detail's map in its plainest form, drawn from [BookingMapViewModel.uiState]: a ride's start and
 * finish markers and its route between them, an item's location marker (each titled with its place's name), the
 * camera on the ride's bounds or the item's place. The view model polls the booking.
 */
@Composable
internal fun BookingMapContent(activity: BookingDetailComposeActivity, modifier: Modifier) {
    val viewModel = remember(activity) {
        ViewModelProvider(activity)[BookingMapViewModel::class.java].also { vm ->
            activity.secondaryViewModel = vm
            activity.bookingId?.let(vm::observeBooking)
        }
    }
    val state by viewModel.uiState.collectAsState()
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.defaultMapPosition.toLatLng(), 13f)
    }
    val target = state.legBounds
    LaunchedEffect(target) { target?.let { cameraPositionState.animate(it.toCameraUpdate()) } }
    GoogleMap(modifier, cameraPositionState = cameraPositionState, properties = MapProperties(isMyLocationEnabled = state.isMyLocationEnabled)) {
        val priveRex = state.booking?.booking?.priveRex
        val places = listOfNotNull(priveRex?.origin, priveRex?.destination, priveRex?.itemDetails?.location)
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
        if (route?.origin != null && route.destination != null) {
            Polyline(points = listOf(route.origin.toLatLng(), route.destination.toLatLng()))
        }
    }
}
