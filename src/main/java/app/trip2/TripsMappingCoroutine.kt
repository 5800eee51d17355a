/*
 * Maps every raw trip through the view model once, then atomically swaps in a new
 * RouteDetailViewState that holds the mapped list and a page indicator sized to the trip count.
 */
package app.trip2

import kotlinx.coroutines.CoroutineScope

import com.quavatra.biz.api.msc.model.Trip

import app.ui2.PageIndicatorState as TripPagerState

class TripsMappingCoroutine(
    val trips: List<Trip>,
    val viewModel: TripDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mappedTrips = trips.map { trip -> viewModel.mapTrip(trip) }

        // Publish the mapped trips, keeping the current page and updating the page count
        val state = viewModel.mutableState
        var currentState: Any?
        var pagerState: TripPagerState
        // If another writer changes the state between the read and compareAndSet, the loop rereads
        // it and rebuilds, so a concurrent page change is kept. For example, 4 trips with the
        // current page 2 give TripPagerState(2, 4).
        do {
            currentState = state.value
            val currentPagerState = (currentState as RouteDetailViewState).tripPagerState
            pagerState = TripPagerState(currentPagerState.currentPage, trips.size)
        } while (!state.compareAndSet(currentState as RouteDetailViewState, RouteDetailViewState(mappedTrips, pagerState)))
    }
}
