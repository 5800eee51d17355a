/*
 * Keeps the booking processing screen state, starting at loading and replaced by error, success or
 * leaving states. The fetchBookingResult and showBooking extensions write to the same state. The
 * Continue action calls showBooking with no booking. errorState wraps a title and message in
 * BookingError2, and defaultErrorState fills them with the generic texts.
 */
package booking.actions

import androidx.lifecycle.MutableLiveData
import app.billing.result.BookingProvider
import booking.result.BookingError2
import booking.result.BookingProcessingErrorData
import app.booking.result.BookingProcessingLoading
import app.booking.result.BookingProcessingState
import app.favorites.TspRepository
import app.model.AppBuildInfo
import app.resources.ResourceStrings
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.R

/**
 * Holds the state of the booking processing screen.
 */
class BookingProcessingViewModel(
    val appBuildInfo: AppBuildInfo,
    val bookingProvider: BookingProvider,
    val tspProvider: TspRepository,

    ) : BaseViewModel() {

    /**
     * LiveData is never null here, so the screen renders as soon as it observes.
     */
    val state: MutableLiveData<BookingProcessingState> = MutableLiveData(BookingProcessingLoading)

    fun onContinueClick() {
        showBooking(null)
    }

    fun defaultErrorState() = errorState(
        title = ResourceStrings.resources!!.getString(R.string.booking_processing_generic_error),
        message = ResourceStrings.resources!!.getString(R.string.booking_processing_generic_error_message),
    )

    fun errorState(
        title: String,
        message: String,
    ): BookingError2 {
        return BookingError2(
            BookingProcessingErrorData(title, message),
        )
    }
}
