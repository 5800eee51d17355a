package app.ui.event

import app.geo.RouteSearchInput

// TODO Move to the "Transition" supertype
class RouteSearch(
    val id: String? = null,
    val destination: RouteSearchInput = RouteSearchInput(null),
    val origin: RouteSearchInput = RouteSearchInput(null),
    val isRoundTrip: Boolean = false,
) : UiEvent()
