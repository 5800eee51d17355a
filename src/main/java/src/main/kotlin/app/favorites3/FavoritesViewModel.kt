package app.favorites3

import app.booking.detail.CombinedFlow
import app.cache.IconCache
import app.account.MappingFlow
import app.favorites.FavoriteLocationRepository
import app.favorites.FavoriteStopsRepository
import app.favorites.ProgressCollectorAdapter
import ui.state.BaseViewModel
import app.ui2.IndexedCollector

/**
 * Builds uiState by combining favourite addresses with favourite stops and POIs.
 */
class FavoritesViewModel(
    favoriteLocationsProvider: FavoriteLocationRepository,
    favoriteStopsAndPoisProvider: FavoriteStopsRepository,
    bitmapProvider: IconCache
) : BaseViewModel() {
    /**
     * Kept public so top-level functions such as saveStopCoroutine can reach the repository.
     */
    val stopsProvider: FavoriteStopsRepository = favoriteStopsAndPoisProvider
    val bitmaps: IconCache = bitmapProvider
    val uiState: CombinedFlow

    init {
        val locationsFlow = favoriteLocationsProvider.observeFavoriteLocations()
        val locationsMapped = IndexedCollector(locationsFlow, 13)
        val locationsCollected = IndexedCollector(locationsMapped, 14)
        val addressesFlow = ProgressCollectorAdapter(locationsCollected, 16)
        // Stops and POIs are requested with filter value 10.
        val stopsAndPoisFlow: Uk.i = favoriteStopsAndPoisProvider.observeFavoriteStopsByFilter(10)
        val stopsAndPoisMapped = MappingFlow(9, stopsAndPoisFlow, this)
        val combineTransform = GalsaLiaState(3, 0, null)
        // uiState is built once in init, so every collector shares this one combined chain.
        uiState = CombinedFlow(addressesFlow, stopsAndPoisMapped, combineTransform, 2)
    }
}
