/*
 * Groups the address rows and the stop-or-POI rows into one overview screen state.
 */
package app.favorites.model

data class FavoriteLocationsOverviewViewState(
    val addresses: List<FavoriteLocationUi>,
    val stopsAndPois: List<FavoriteStopOrPoiUi>
)
