/*
 * Rebuilds the Search state from current route parameters, a title loaded for viaPoints and recent
 * searches.
 */
package app.booking.sync

import app.content.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RouteSearchViewModel.reloadRoutes(){
    val updatedTitle=loadTspTitle(viaPoints)
    val recentSearches=loadRecentSearches()

    // Only the state write moves to the main thread.
    withContext(Dispatchers.Main) {
        _uiState.value =
            Search(
                currentRouteParams(),
                updatedTitle.orEmpty(),
                recentSearches,
            )
    }
}
