/*
 * Shows the detail of a ticket booking from BookingTicketViewModel's uiState in one scrolling
 * column. It registers the view model with the activity and starts observing the booking just as
 * the map section does. The price line becomes a button that sends EffectiveCostsRequest through
 * the activity's navigationDispatcher, but only when a receipt is allowed and cost data exists.
 * The cancel button opens the activity's cancel sheet. TicketAuthorization draws each
 * authorization card.
 */
package app.booking11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.format.formatPrice
import app.ticket.ui2.OriginDestination
import app.ticket.ui2.SingleLocation
import app.ticket.ui2.TicketAuthorizationUi
import app.ticket.ui2.TicketStatusBarUi
import app.ui.event.EffectiveCostsRequest
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity

/**
 * The new booking detail of a ticket in its plainest form, drawn from [BookingTicketViewModel.uiState] (the compiled
 * ticket screen's data): the title, each authorization (status bar, name and class, where and when it is valid, its
 * details), the price (a tap shows its breakdown where the booking has effective costs), the provider and the
 * booking's numbers, and the cancel action where the booking may be cancelled. The view model polls the booking.
 */
@Composable
internal fun BookingTicketContent(activity: BookingDetailComposeActivity) {
    // Keyed on the activity, so registration and observeBooking run once per activity instance; a
    // null bookingId observes nothing.
    val viewModel = remember(activity) {
        ViewModelProvider(activity)[BookingTicketViewModel::class.java].also { vm ->
            activity.secondaryViewModel = vm
            activity.bookingId?.let(vm::observeBooking)
        }
    }
    val state by viewModel.uiState.collectAsState()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(BookingDetailComposeActivity.contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(state.title, style = MaterialTheme.typography.headlineSmall)
        state.authorizations.forEach { TicketAuthorization(it) }
        state.bookingMetrics?.total?.let { total ->
            val price = total.label + ": " + total.prices.mapNotNull { formatPrice(it, false) }.joinToString()
            // effectiveCosts is read from the view model itself, not from the state. The button
            // needs both receiptButtonVisible and non-null costs; otherwise the price is plain
            // text.
            val costs = viewModel.effectiveCosts
            if (state.receiptButtonVisible && costs != null) {
                OutlinedButton({ activity.navigationDispatcher.navigate(EffectiveCostsRequest(costs)) }) { Text(price) }
            } else {
                Text(price)
            }
        }
        state.generalData?.let { data ->
            listOfNotNull(data.tspTitle, data.bookingId, data.bookingReference, data.costCenterName, data.bookingNote).forEach { Text(it) }
        }
        if (state.cancelButtonVisible) {
            OutlinedButton(onClick = { activity.showCancelBookingFragment(activity.bookingId) }) {
                Text(stringResource(R.string.booking_cancel_button))
            }
        }
    }
}

@Composable
private fun TicketAuthorization(authorization: TicketAuthorizationUi) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An exhaustive when expression: each status type has its own fixed bar colour, and a new
        // type stops this from compiling until it gets one.
        val bar = when (authorization.statusBar.type) {
            TicketStatusBarUi.Type.ACTIVE -> Color(0xFF2E7D32)
            TicketStatusBarUi.Type.NOT_YET_VALID -> Color(0xFF1565C0)
            TicketStatusBarUi.Type.EXPIRED -> Color(0xFF757575)
        }
        Text(authorization.statusBar.text, Modifier.fillMaxWidth().background(bar).padding(8.dp), color = Color.White)
        Text(authorization.header.name, style = MaterialTheme.typography.titleMedium)
        authorization.header.travelClass?.let { Text(it) }
        // Location kinds other than these two show no line.
        when (val location = authorization.location) {
            is OriginDestination -> Text(location.origin + " – " + location.destination)
            is SingleLocation -> Text(location.label)
            else -> Unit
        }
        // Only the times that are present are shown, so a single time appears without a dash.
        authorization.validSection?.let { Text(listOfNotNull(it.startTime, it.endTime).joinToString(" – ")) }
        // Each detail destructures into an optional label and its text; a null label shows just
        // the text.
        authorization.details.forEach { (label, text) ->
            label?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            Text(text)
        }
    }
}
