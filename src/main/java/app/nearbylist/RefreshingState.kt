/*
 * Has the same fields as LoadedState, so a list already shown can stay visible during a
 * user-started refresh. Its toString labels it UserRefreshInProgress.
 */
package app.nearbylist

import app.compass.CompassUpdate
import app.model.LatLng2
import app.nearby.list.NearbyListUiData

data class RefreshingState(
    override val title: String?,
    override val locations: List<NearbyListUiData>?,
    override val userLocation: LatLng2?,
    override val hasLocationPermission: Boolean?,
    override val searchTerm: String?,
    override val compassUpdate: CompassUpdate?,
) : UiState(title, locations, userLocation, hasLocationPermission, searchTerm, compassUpdate) {
    override fun toString(): String =
        "UserRefreshInProgress(title=$title, locations=$locations, userLocation=$userLocation, " +
            "hasLocationPermission=$hasLocationPermission, searchTerm=$searchTerm, compassUpdate=$compassUpdate)"
}
