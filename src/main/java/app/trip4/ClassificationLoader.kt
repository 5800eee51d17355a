/*
 * Saves a trip's departure-to-arrival window under a chosen classification in the logbook
 * repository, posts a snackbar on failure, posts the returned flag to resultLiveData when present,
 * then signals eventFlow.
 */
package app.trip4
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.viewModelScope
import app.util.lazy.ActionOptions
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.TripClassification
import kotlinx.coroutines.launch

fun SingleTripViewModel.loadClassification(
    tripId: String,
    trip: Trip,
    classification: TripClassification
) = viewModelScope.launch {
    val departureTime = trip.origin.departure.time
    val arrivalTime = trip.destination.arrival.time
    val result = logbookProvider.recordTripWindow(tripId, departureTime, arrivalTime, classification)

    if (!result.isSuccess()) {
        postSnackbar(ActionOptions(R.string.error_class_change))
    }

    result.ifPresent {
        resultLiveData.postValue(it as Boolean)
    }

    // Runs whether or not the save succeeded.
    emitPending()

}
