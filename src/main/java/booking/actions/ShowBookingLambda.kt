package booking.actions

import androidx.lifecycle.viewModelScope
import app.booking.result.BookingProcessingFinished
import app.booking.result.BookingProcessingShowBooking
import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Leaves the processing screen on the main thread, opening the booking when one is given.
 */
fun BookingProcessingViewModel.showBooking(data: BookingData?) = viewModelScope.launch {
    // A null booking finishes the flow; otherwise the booking is opened.
    if (data == null) {
        // Setting LiveData.value must happen on the main thread, unlike postValue.
        withContext(Dispatchers.Main) {
            state.value = BookingProcessingFinished
        }
    } else {
        withContext(Dispatchers.Main) {
            state.value = BookingProcessingShowBooking(data)
        }
    }
}
