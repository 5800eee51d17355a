package app.nextevents.model

import app.booking.summary.BookingCard
import app.recurring.ride.RecurringRideCardUi

/** The state of the upcoming-events screen (NextEventsViewModel.uiStateFlow). */
sealed class NextEventsViewState {
    /** Before the first load finished: only the back button is shown. */
    object Loading : NextEventsViewState()

    /**
     * The user's recurring rides and upcoming events (bookings and ride-sharing offers);
     * [showPlaceholder] while a forced reload runs.
     */
    data class Loaded(
        val showPlaceholder: Boolean,
        val recurringRides: List<RecurringRideCardUi>,
        val events: List<BookingCard>,
    ) : NextEventsViewState()
}
