package app.booking6

import app.ui.event.Start
import app.util.lazy.ActionOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.state.BaseViewModel
import ui.state.EventForwarder

suspend fun RentalCheckCoroutine(target: BookingView) {
    val isBooked = target.getName()?.let {
        target.getStatus().checkStatus(it)
    } ?: false

    // Without an id the result is false, and forwarding always runs on the main thread.
    withContext(Dispatchers.Main) {
        // Assumes every BookingView is also a BaseViewModel: booked shows Start, else a default snackbar.
        val viewModel = target as BaseViewModel
        if (isBooked) EventForwarder(viewModel, 0).invoke(Start.INSTANCE) else EventForwarder(viewModel, 1).invoke(ActionOptions())
    }
}
