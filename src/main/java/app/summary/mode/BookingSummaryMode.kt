package app.summary.mode

/** Where a booking's summary is shown: the booking's details, or the confirmation before it is booked. */
enum class BookingSummaryMode { DETAILS, CONFIRM }
