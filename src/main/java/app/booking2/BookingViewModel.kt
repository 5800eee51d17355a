/*
 * Holds the booking screen's state as a flow of image-carrying states, plus a flow of boolean
 * events; helper classes such as the unlock checker and image loader write to both.
 */
package app.booking2

import app.billing.result.BookingProvider
import app.favorites.RentalBookingChecker
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BookingViewModel(
    val bookingProvider: BookingProvider,
    val rentalProvider: RentalBookingChecker
) : BaseViewModel() {
    val mutableState: MutableStateFlow<ImageHolder> =
        MutableStateFlow(InitialState)
    /**
     * Created with no replay or buffer, so a value emitted while nothing collects is dropped.
     */
    val events: MutableSharedFlow<Boolean> = MutableSharedFlow()
    var currentBookingId: String? = null
    val state = mutableState.asStateFlow()
    val eventFlow = events.asSharedFlow()

    /**
     * Switches to the failed state but keeps the current state's image URL and bitmap, so the same
     * vehicle stays on screen.
     */
    fun publishUiState() {
        mutableState.value =
            UnlockFailedState(
                vehicleImageUrl = (state.value as ImageHolder).getName(),
                vehicleImage = (state.value as ImageHolder).getImage()
            )
    }
}
