package booking.result

import app.booking.result.BookingProcessingState

/** The title and message the booking processing screen shows for a failed booking. */
data class BookingProcessingErrorData(val title: String, val message: String)

/** The booking failed: the screen shows [errorData]. */
data class BookingError2(val errorData: BookingProcessingErrorData) : BookingProcessingState
