package app.trip2

import model.TripItem

import scaffold.TripPagerState

/**
 * Page count in tripPagerState is set to trips.size whenever TripsMappingCoroutine publishes.
 */
public data class RouteDetailViewState(
    val trips: List<TripItem>,
    val tripPagerState: TripPagerState,
)
