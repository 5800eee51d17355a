package app.booking6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RentalCheckCoroutine(target: BookingView) {
    val isBooked = target.getName()?.let {
        target.getStatus().checkStatus(it)
    } ?: false

    // Without an id the result is false, and forwarding always runs on the main thread.
    withContext(Dispatchers.Main) {
        BookingAction(isBooked, target).forward(0)
    }
}
