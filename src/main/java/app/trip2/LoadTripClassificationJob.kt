/*
 * Sends a trip's classification to the repository, using the origin departure time and the
 * destination arrival time as the trip's window, and then reports the outcome against one pager
 * page. On success the page's classification state becomes SUCCESS. Any error is handed to a
 * PageLambda that is bound to the same page index and view model.
 */
package app.trip2

import kotlinx.coroutines.CoroutineScope

import callbacks.PageLambda

import classification.ClassificationState

import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.TripClassification

import java.time.OffsetDateTime

class LoadTripClassificationJob(
    val viewModel: RouteDetailViewModel,
    val tripId: String,
    val trip: Trip,
    val tripClassification: TripClassification,
    val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val departureTime: OffsetDateTime = trip.origin.departure.time
        val arrivalTime: OffsetDateTime = trip.destination.arrival.time
        val tripClassificationResource =
            viewModel.classificationRepository.setClassification(tripId, departureTime, arrivalTime, tripClassification)
        if (tripClassificationResource.isSuccess()) {
            viewModel.setClassificationState(pageIndex, ClassificationState.SUCCESS)
        }
        // Runs after the success check whatever its result, so the resource alone decides whether
        // the page-bound error callback fires.
        tripClassificationResource.onError(PageLambda(pageIndex, 3, viewModel))
    }
}
