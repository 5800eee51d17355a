/*
 * Writes the received stops into the UI state as the favorites, and sets the show-all flag,
 * retrying with compare-and-set until no other writer interfered.
 */
package app.favorites.map

import app.clock.LiteRuntimeException
import app.favorites.map.RouteUiState as SearchTabViewState

class StopsUpdateContinuation(private val viewModel: MapViewModel) {
    suspend fun invoke(stops: List<Any>) {
        val favorites = viewModel.favoritesProvider.getFavoriteStops()
        // The "show all" button is only offered when there are more favorites than fit on the map
        val showAll = favorites.size > 3
        val flow = viewModel.uiState
        var oldState: SearchTabViewState
        var newState: SearchTabViewState
        do {
            oldState = flow.value
            // Only Loading and Loaded states are updated; any other state throws.
            newState = when (oldState) {
                is Loading -> oldState.copy(favorites = stops, showAllFavoritesButton = showAll)
                is Loaded -> oldState.copy(favorites = stops, showAllFavoritesButton = showAll)
                else -> throw LiteRuntimeException(false)
            }
        } while (!flow.compareAndSet(oldState, newState))
    }
}
