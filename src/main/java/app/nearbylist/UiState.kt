package app.nearbylist

import app.compass.CompassUpdate
import app.model.LatLng2
import app.nearby.list.NearbyListUiData

/**
 * The nearby list screen's state (source form of UiState.java: its Kotlin states override these properties and
 * pass them by name). Every property may be null; a state sets those it carries.
 */
sealed class UiState(
    open val title: String? = null,
    open val locations: List<NearbyListUiData>? = null,
    open val userLocation: LatLng2? = null,
    open val hasLocationPermission: Boolean? = null,
    open val searchTerm: String? = null,
    open val compassUpdate: CompassUpdate? = null,
)
