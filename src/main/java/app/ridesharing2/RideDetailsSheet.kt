package app.ridesharing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.settings2.LifecycleEventEffect
import app.theme.newViewModelOfClass
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch
import ui.community.CancelType
import ui.community.EditType

/**
 * The ride details sheet (the source form of the compiled ActionSheetHost.kt, which stays left out): one ride of the
 * [DetailViewModel] (a passenger's product, a driver's offer or recurring ride, by [RideRole]), selected on every
 * start. It shows the ride's title, its state, the route with its times, the meeting point, the communities and, by
 * role, the driver (passenger) or the requests (driver), and the ride's actions. The compiled sheet lies over the ride
 * map (the map renderer, which the host lacks), so the plain form draws the sheet's content alone, full screen.
 *
 * The callbacks, in the compiled order: [onDismiss] (the close button), [onProductClicked] (the product's action
 * button: a passenger's seat request), [onCancelClicked] (cancel or suspend: the ride's cancel type), [onCallClicked]
 * and [onMessageClicked] (a passenger's phone number), [onAcceptClicked] and [onDeclineClicked] (a request's id and
 * passenger name), [onDuplicateClicked] (a new one-off ride from the ride's origin, destination, message and
 * communities) and [onEditClicked] (the ride's edit type). A suspended recurring ride is reactivated in place.
 */
object ActionSheetHost {

    @Composable
    fun showActionSheet(
        rideId: String,
        rideRole: RideRole,
        viewModel: DetailViewModel = newViewModelOfClass(),
        onDismiss: () -> Unit,
        onProductClicked: (Product) -> Unit,
        onCancelClicked: (CancelType) -> Unit,
        onCallClicked: (String) -> Unit,
        onMessageClicked: (String) -> Unit,
        onAcceptClicked: (String, String) -> Unit,
        onDeclineClicked: (String, String) -> Unit,
        onDuplicateClicked: (RideSharingLocation?, RideSharingLocation?, String?, List<String>?) -> Unit,
        onEditClicked: (EditType) -> Unit,
    ) {
        LifecycleEventEffect { owner, event -> StartObserver(viewModel, rideId, rideRole).invoke(owner, event) }
        val state by viewModel.state.collectAsState()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(4.dp)) {
                IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, stringResource(R.string.action_close)) }
            }
            if (state !is Loaded && state !is FirstTimeLoaded) {
                CircularProgressIndicator(Modifier.padding(16.dp))
                return@Column
            }
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                RideDetails(state, viewModel, onCancelClicked, onCallClicked, onMessageClicked, onAcceptClicked,
                    onDeclineClicked, onDuplicateClicked, onEditClicked)
            }
            // The product's action button (a passenger's request for a seat), for a product that can be booked.
            val product = state.product
            if (product?.selection != null) {
                Button(onClick = { onProductClicked(product) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.title_book_ride_sharing))
                }
            }
        }
    }

    @Composable
    private fun RideDetails(
        state: ReservationState,
        viewModel: DetailViewModel,
        onCancelClicked: (CancelType) -> Unit,
        onCallClicked: (String) -> Unit,
        onMessageClicked: (String) -> Unit,
        onAcceptClicked: (String, String) -> Unit,
        onDeclineClicked: (String, String) -> Unit,
        onDuplicateClicked: (RideSharingLocation?, RideSharingLocation?, String?, List<String>?) -> Unit,
        onEditClicked: (EditType) -> Unit,
    ) {
        val ui = state.ui
        val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        Text(ui.title, style = MaterialTheme.typography.h6)
        ui.recurrenceLabel?.let { Text(it) }
        if (ui.isRideCanceled) Text(stringResource(R.string.ride_status_cancelled), color = MaterialTheme.colors.error)
        if (ui.isRideSuspended) {
            Text(stringResource(R.string.ride_status_suspended), color = MaterialTheme.colors.error)
            // Reactivates the suspended recurring ride and selects it again.
            OutlinedButton(onClick = {
                val id = viewModel.currentId
                val role = viewModel.currentType
                if (id != null && role != null) viewModel.viewModelScope.launch { ClearCachedItem(role, viewModel, id)() }
            }) { Text(stringResource(R.string.action_reactivate)) }
        }
        for (item in listOf(ui.origin, ui.destination)) {
            Text(listOfNotNull(item.time?.format(time), item.name).joinToString("  "), Modifier.padding(top = 8.dp))
        }
        ui.driverMessage?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(top = 8.dp)) }
        if (ui.communities.isNotEmpty()) {
            Text(stringResource(R.string.ride_sharing_communities), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.subtitle2)
            Text(ui.communities.mapNotNull { it.name }.joinToString(", "))
        }
        when (val role = ui.rideSharingPersonalizedInfo) {
            is PassengerDetailState -> role.name?.let {
                Text(stringResource(R.string.ride_product_title_driver, it), Modifier.padding(top = 12.dp))
            }
            is DriverDetailState -> {
                if (role.showRequestsUi) {
                    Divider(Modifier.padding(vertical = 12.dp))
                    val requests = (role.activeRequests + role.passiveRequests).filterIsInstance<RideSharingRequest>()
                    if (requests.isEmpty()) Text(stringResource(R.string.ridesharing_no_requests))
                    requests.forEach { request ->
                        Request(request, request.identifier in role.expandedPassengers, onCallClicked, onMessageClicked,
                            onAcceptClicked, onDeclineClicked)
                    }
                }
                Divider(Modifier.padding(vertical = 12.dp))
                for (action in role.actions) {
                    val label = (action as LabeledAction).labelRes
                    TextButton(onClick = {
                        when (action) {
                            is CancelState, is SuspendAction -> onCancelClicked(role.cancelType)
                            is EditAction -> onEditClicked(role.editType)
                            is DuplicateState -> state.ride?.let { ride ->
                                onDuplicateClicked(ride.origin, ride.destination, ride.message, ride.communities)
                            }
                        }
                    }) { Text(stringResource(label)) }
                }
            }
        }
    }

    /** A passenger's request: name, state and message; a pending one is answered, an accepted one's passenger called. */
    @Composable
    private fun Request(
        request: RideSharingRequest,
        pending: Boolean,
        onCallClicked: (String) -> Unit,
        onMessageClicked: (String) -> Unit,
        onAcceptClicked: (String, String) -> Unit,
        onDeclineClicked: (String, String) -> Unit,
    ) {
        val name = request.passenger.displayName
        var contact by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(name, style = MaterialTheme.typography.subtitle1)
            Text(stringResource(request.state.labelRes()))
            request.message?.takeIf { it.isNotBlank() }?.let { Text(it) }
            Row {
                if (pending) {
                    TextButton(onClick = { onAcceptClicked(request.identifier, name) }) { Text(stringResource(R.string.action_accept)) }
                }
                if (pending || request.state == RideSharingRequestState.ACCEPTED) {
                    TextButton(onClick = { onDeclineClicked(request.identifier, name) }) { Text(stringResource(R.string.action_decline)) }
                }
                // The phone number (shared once the request is accepted) opens the contact choice.
                request.passenger.phoneNumber?.let { phone -> TextButton(onClick = { contact = !contact }) { Text(phone) } }
            }
            val phone = request.passenger.phoneNumber
            if (contact && phone != null) {
                Row {
                    TextButton(onClick = { onCallClicked(phone) }) { Text(stringResource(R.string.action_call_named, name)) }
                    TextButton(onClick = { onMessageClicked(phone) }) { Text(stringResource(R.string.action_send_sms_named, name)) }
                }
            }
        }
    }

    private fun RideSharingRequestState.labelRes(): Int = when (this) {
        RideSharingRequestState.PENDING -> R.string.ride_status_sharing_pending
        RideSharingRequestState.ACCEPTED -> R.string.ride_status_sharing_accepted
        RideSharingRequestState.DECLINED -> R.string.ride_status_sharing_declined
        else -> R.string.ride_status_sharing_cancelled
    }
}
