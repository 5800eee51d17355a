/*
 * Data handed to the single-trip screen: the trip overview, its leg rows and two display flags.
 */
package app.trip4

import app.itinerary.OverviewItem as LegListItem
import app.trip.legs.TripOverviewState

data class SingleTripData(
    val tripDto: TripOverviewState,
    val legListItems : List<LegListItem>,
    val showAddCommuteButton: Boolean,
    val priveRexModeEnabled: Boolean
)
