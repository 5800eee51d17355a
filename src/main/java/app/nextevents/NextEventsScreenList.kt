/*
 * Lays out the next-events list. A Box catches the pull-to-refresh gesture, and a LazyColumn holds
 * an optional empty message and then two optional sections, recurring rides before events, each
 * with its own title. The refresh indicator is drawn over the list at the top centre, and
 * showPlaceholder drives it. Row clicks hand the tapped ride or event card, unchanged, to the
 * matching callback.
 */
package app.nextevents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.summary.BookingCard
import app.booking.viewmodel.EventCard
import app.recurring.ride.RecurringRideCardUi
import com.quavatra.android.fluidhub.R

/**
 * The next-events list (NextEventsContent's scaffold body): the recurring rides, then the upcoming events, in a
 * pull-to-refresh list with its indicator on top; an empty-state text when both are empty. A click hands the ride or
 * the event card to [onRideClick] / [onEventClick]. Written in its plainest working form: the compiled form
 * (NextEventsScreenContent.kt, an R8 merge of two scaffold bodies) is not usable as a composable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NextEventsScreenContent(
    modifier: Modifier,
    refreshState: PullRefreshState,
    recurringRides: List<RecurringRideCardUi>,
    events: List<BookingCard>,
    showPlaceholder: Boolean,
    onRideClick: (RecurringRideCardUi) -> Unit,
    onEventClick: (BookingCard) -> Unit,
) {
    // The gesture is attached to the Box, not the list, so it works over the whole area even when
    // the list is short. The caller's modifier goes only to the list.
    Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
        LazyColumn(modifier.fillMaxSize()) {
            // The empty message needs both lists to be empty and no forced reload running. During
            // such a reload with empty lists, only the indicator is visible.
            if (recurringRides.isEmpty() && events.isEmpty() && !showPlaceholder) {
                item {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.next_events_empty_title), style = MaterialTheme.typography.h6)
                        Text(stringResource(R.string.next_events_empty_message))
                    }
                }
            }
            // Each section title is added only when its list has rows, so an empty list leaves no
            // stray heading.
            if (recurringRides.isNotEmpty()) {
                item { SectionTitle(stringResource(R.string.next_events_section_recurring)) }
                items(recurringRides) { ride -> RecurringRideRow(ride, onRideClick) }
            }
            if (events.isNotEmpty()) {
                item { SectionTitle(stringResource(R.string.next_events_section_upcoming)) }
                // EventCard's click takes no argument, so the lambda captures the row's event and
                // passes it on.
                items(events) { event -> EventCard(event) { onEventClick(event) } }
            }
        }
        // showPlaceholder doubles as the refreshing flag. The indicator is declared after the
        // list, so it is drawn above it.
        PullRefreshIndicator(showPlaceholder, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.subtitle1)
}

@Composable
private fun RecurringRideRow(ride: RecurringRideCardUi, onClick: (RecurringRideCardUi) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onClick(ride) }) {
        Column(Modifier.padding(12.dp)) {
            // The start and end times are joined with an en dash, and the origin and destination
            // with an arrow, through string templates.
            Text("${ride.timeStart} – ${ride.timeEnd}", style = MaterialTheme.typography.subtitle1)
            Text("${ride.originLabel} → ${ride.destinationLabel}")
            // weekdays is shown as it arrives, so any formatting of the days is done before it
            // reaches this row.
            Text(ride.weekdays, style = MaterialTheme.typography.caption)
        }
    }
}
