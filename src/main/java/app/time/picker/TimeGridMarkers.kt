package app.time.picker

/** The state of one quarter-hour cell of the booking time grid (app.booking.BookingViewModel builds the grid). */
enum class SlotStatus {
    FREE,
    OCCUPIED,
    SELECTED,
    SELECTED_AND_OCCUPIED,
}

/** One hour of the booking time grid: its four quarters (0..3) and the state of each. */
data class QuarteredHourMarker(val quarters: Map<Int, SlotStatus>)

/** One day of the booking time grid: its hours (0..23), each split into quarters. */
data class HourMarker(val hours: Map<Int, QuarteredHourMarker>)
