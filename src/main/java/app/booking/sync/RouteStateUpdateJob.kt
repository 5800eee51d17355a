/*
 * Publishes the given Search state with its title reloaded for routes and history refreshed from
 * recent searches.
 */
package app.booking.sync

import app.content.Search

internal suspend fun RouteSearchViewModel.updateRouteState(
    parameters: Search,
    routes: String?,
) {
    _uiState.value =
        parameters.copy(
            screenTitle = loadTspTitle(routes).orEmpty(),
            historyItems = loadRecentSearches(),
        )
}
