package com.quavatra.android.fluidhub.ui.feature.booking.overview.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.booking.detail.BookingTicketViewModel
import app.booking.summary.BookingCard
import app.ui.event.UiEvent
import com.quavatra.android.fluidhub.R

/**
 * The user's bookings: the open ones ([BookingTicketViewModel.openTickets]) above the history, page by page as
 * [BookingTicketViewModel.ticketFlow] loads it: each card's
 * operator icon, product name, date and time range. A card opens its booking: [onOpen] gets the card's
 * `bookingRef`, the booking-detail event its mapper chose. The close action is the activity's.
 */
@Composable
fun BookingHistoryScreen(viewModel: BookingTicketViewModel, onClose: () -> Unit, onOpen: (UiEvent) -> Unit) {
    val cards = viewModel.ticketFlow.collectAsLazyPagingItems()
    val openCards by viewModel.openTickets.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_bookings)) },
                navigationIcon = {
                    // In the bar's own text colour: the button's default (the primary colour) doesn't show on the bar.
                    TextButton(onClick = onClose, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)) {
                        Text(stringResource(R.string.common_close))
                    }
                }
            )
        }
    ) { padding ->
        // The placeholder shows once the first load is done and found nothing.
        if (cards.loadState.refresh is LoadState.NotLoading && cards.itemCount == 0 && openCards.isEmpty()) {
            Column(modifier = Modifier.padding(padding).padding(16.dp)) {
                Text(stringResource(R.string.booking_placeholder_primary), style = MaterialTheme.typography.h6)
                Text(stringResource(R.string.booking_placeholder_secondary))
            }
        }
        LazyColumn(modifier = Modifier.padding(padding)) {
            items(openCards.size) { index -> TicketRow(openCards[index], onOpen) }
            items(cards.itemCount) { index ->
                val card = cards[index] ?: return@items
                TicketRow(card, onOpen)
            }
        }
    }
}

/** One booking's card: its operator icon, product name, date and time range; a click opens it. */
@Composable
private fun TicketRow(card: BookingCard, onOpen: (UiEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = card.bookingRef != null) { card.bookingRef?.let(onOpen) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        card.image?.let {
            Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp).padding(end = 8.dp))
        }
        Column {
            Text(card.productName, style = MaterialTheme.typography.subtitle1)
            listOfNotNull(card.dateText, card.timeRange).forEach { Text(it, style = MaterialTheme.typography.body2) }
        }
    }
    Divider()
}
