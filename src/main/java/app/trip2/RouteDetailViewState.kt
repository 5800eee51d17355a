/*
 * Immutable snapshot of the mapped trips together with the page indicator state.
 */
package app.trip2

import app.trip.ui.TripDetailsUi as TripItem

import app.ui2.PageIndicatorState as TripPagerState

public data class RouteDetailViewState(
    val trips: List<TripItem>,
    val tripPagerState: TripPagerState,
)
