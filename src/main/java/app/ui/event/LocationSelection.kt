package app.ui.event

import app.callback3.PairCallback
import app.geo.RouteSearchInput

// TODO Move to the "Transition" supertype
class LocationSelection(
    val locationId: String,
    val items: List<RouteSearchResult>?,
    val title: String?,
    val listener: PairCallback<RouteSearchInput, Boolean>,
) : UiEvent()
