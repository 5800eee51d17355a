/*
 * Holds the nearby list after a search has returned, with the position it was searched around and
 * the latest compass reading. The view model copies it to swap in each new compass update.
 */
package app.nearbylist

import app.compass.CompassUpdate
import app.model.LatLng2
import app.nearby.list.NearbyListUiData

data class LoadedState(
    override val title: String?,
    override val locations: List<NearbyListUiData>?,
    override val userLocation: LatLng2?,
    override val hasLocationPermission: Boolean?,
    override val searchTerm: String?,
    override val compassUpdate: CompassUpdate?,
) : UiState(title, locations, userLocation, hasLocationPermission, searchTerm, compassUpdate) {
    /**
     * Labels the state as Loaded when it is logged.
     */
    override fun toString(): String =
        "Loaded(title=$title, locations=$locations, userLocation=$userLocation, " +
            "hasLocationPermission=$hasLocationPermission, searchTerm=$searchTerm, compassUpdate=$compassUpdate)"
}
