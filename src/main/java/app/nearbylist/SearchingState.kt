/*
 * Shows a search in progress while the previous list stays on screen. Unlike the loaded states, it
 * has no user location.
 */
package app.nearbylist

import app.compass.CompassUpdate
import app.nearby.list.NearbyListUiData

data class SearchingState(
    override val title: String?,
    override val locations: List<NearbyListUiData>?,
    override val searchTerm: String?,
    override val hasLocationPermission: Boolean?,
    override val compassUpdate: CompassUpdate?,
) : UiState(
    locations = locations,
    hasLocationPermission = hasLocationPermission,
    searchTerm = searchTerm,
    compassUpdate = compassUpdate,
) {
    override fun toString(): String =
        "Searching(title=$title, locations=$locations, searchTerm=$searchTerm, " +
            "hasLocationPermission=$hasLocationPermission, compassUpdate=$compassUpdate)"
}
