package app.favorites3

import androidx.lifecycle.viewModelScope
import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.favorites.FavoriteLocationRepository
import app.favorites.FavoriteStopsRepository
import app.favorites.MappingCollector
import app.favorites.model.FavoriteLocationUi
import app.favorites.model.FavoriteLocationsOverviewViewState
import app.favorites.model.FavoriteStopOrPoiUi
import app.store3.Data
import com.quavatra.biz.api.msc.model.FavoriteLocationsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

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
    val uiState: Flow<FavoriteLocationsOverviewViewState>

    init {
        val locationsFlow = favoriteLocationsProvider.observeFavoriteLocations()
        // Only stored data goes on, as its list of locations (no list counts as none).
        val locationsCollected = locationsFlow.filterIsInstance<Data<*>>()
            .map { (it.value as FavoriteLocationsResult).locations.orEmpty() }
        // MappingCollector kind 20 turns the locations into the address rows.
        val addressesFlow = flow<Any?> { locationsCollected.collect(MappingCollector(this, 20)) }
        // Stops and POIs are requested with filter value 10.
        val stopsAndPoisFlow = favoriteStopsAndPoisProvider.observeFavoriteStopsByFilter(10)
        // Each stop or POI is shown by its location id, its location's name and that location's pin.
        val stopsAndPoisMapped = stopsAndPoisFlow.map { stops ->
            stops.map { FavoriteStopOrPoiUi(it.favoriteStopOrPoi.locationId, it.location.name,
                bitmaps.resolveOrFetch(it.location.tspId, it.location.locationGroupId)) }
        }
        // uiState is built once in init, so every collector shares this one combined chain.
        uiState = combine(addressesFlow, stopsAndPoisMapped) { addresses, stopsAndPois ->
            @Suppress("UNCHECKED_CAST")
            FavoriteLocationsOverviewViewState(addresses as List<FavoriteLocationUi>, stopsAndPois)
        }
    }

    /** The delete action of a favourite stop or POI row: removes that stop from the favourites. */
    fun onDeleteStopOrPoiClick(stopId: String) {
        viewModelScope.launch { saveStopCoroutine(this@FavoritesViewModel, stopId) }
    }
}
