package app.booking.result

import com.quavatra.biz.api.msc.model.BookingData

/**
 * What the booking processing screen shows (BookingProcessingViewModel.state): the request still running, the
 * outcome of the booking, an error (booking.result.BookingError2), or the screen's end.
 */
interface BookingProcessingState

/** The booking request is still running: the screen shows progress. */
object BookingProcessingLoading : BookingProcessingState

/** The user leaves the screen without opening a booking. */
object BookingProcessingFinished : BookingProcessingState

/** The user leaves the screen to open the booking [data]. */
data class BookingProcessingShowBooking(val data: BookingData) : BookingProcessingState

/**
 * The booking went through: [title] and [message] describe it (by product type and provider), [hint] is the
 * provider's optional note after a booking; [isError] marks a booking the server left in state ERROR.
 * [onShowBooking] opens the booking.
 */
data class BookingProcessingSuccess(
    val isError: Boolean,
    val onShowBooking: () -> Unit,
    val title: String,
    val message: String,
    val hint: String?,
) : BookingProcessingState
