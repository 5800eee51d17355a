/*
 * Suspending job that passes the view model, the updated and current trip lists and the trip to
 * update on to RouteDetailActions.updateTrip, ignoring its scope.
 */
package app.trip2

import kotlinx.coroutines.CoroutineScope

import actions.RouteDetailActions

import com.quavatra.biz.api.msc.model.Trip

class TripUpdateCoroutine(
    val viewModel: RouteDetailViewModel,
    val updatedTrips: ArrayList<*>,
    val trips: List<*>,
    val tripToUpdate: Trip
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RouteDetailActions.updateTrip(viewModel, updatedTrips, trips, tripToUpdate)
    }
}
