/*
 * Exposes the favorite stops and POIs as view state, and renames a favorite through the repository
 * when a key/value pair arrives.
 */
package app.ui.favorites

import app.callback3.PairCallback
import app.favorites.FavoriteStopsRepository
import app.favorites.LocationProvider
import app.favorites.TspRepository
import app.cache.IconCache
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FavoritesViewModel(
        val deviceLocationProvider: LocationProvider,
        val favoriteStopsAndPoisProvider: FavoriteStopsRepository,
        val tspProvider: TspRepository,
        val bitmapProvider: IconCache) : BaseViewModel(), PairCallback {
    /**
     * Collection starts eagerly in viewModelScope, so the state is NoDelayItem until the
     * repository first emits; each emitted list becomes a FavoritesState.
     */
    val state: StateFlow<FavoritesListViewState> = favoriteStopsAndPoisProvider.observeFavoriteStops(null).map { v -> FavoritesState(v) }.stateIn(viewModelScope, SharingStarted.Eagerly, NoDelayItem)

    /**
     * Pairs with a null key are ignored, and a null value makes renameFavorite save nothing.
     */
    override fun onPairReceived(key: String?, value: String?) {
        if (key != null) {
            viewModelScope.launch {
                renameFavorite(value, this@FavoritesViewModel, key)
            }
        }
    }
}
