package app.booking2

import app.billing.result.BookingProvider
import app.favorites.RentalBookingChecker
import ui.state.BaseViewModel
import Uk.d0_2
import Uk.e0_2
import Uk.j0_2
import Uk.o_2
import Uk.w0_2

class BookingViewModel(
    val bookingProvider: BookingProvider,
    val rentalProvider: RentalBookingChecker
) : BaseViewModel() {
    /**
     * Starts as InitialState, and state exposes this same holder.
     */
    val mutableState: w0_2<ImageHolder> =
        o_2.c(InitialState)
    val events: j0_2<Boolean> = o_2.b(0, 0, null, 7)
    var currentBookingId: String? = null
    val state = e0_2(mutableState)
    val eventFlow = d0_2(events)

    /**
     * Switches to UnlockFailedState and keeps the current image URL and bitmap. The casts throw if
     * the current value is not an ImageHolder.
     */
    fun publishUiState() {
        mutableState.n(null,
            UnlockFailedState(
                vehicleImageUrl = (state.a.value as ImageHolder).getName(),
                vehicleImage = (state.a.value as ImageHolder).getImage()
            ))
    }
}
