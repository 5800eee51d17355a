/*
 * Posts a LocationSelection navigation for the location's transit services that have an
 * identifier, and does nothing when none qualify.
 */
package app.ui.favorites

import app.ui.event.LocationSelection
import app.location3.LocationOverview

internal suspend fun loadTransitServices(
    target: LocationOverview,
    model: FavoritesViewModel
    ) {
    val serviceIds = target.transitServices?.filter { t -> t.identifier != null }
    if (serviceIds.isNullOrEmpty()) {
        return
    }
    // Null when no favorite matches the location identifier or the favorite has no transit
    // services.
    val tService = model.favoriteStopsAndPoisProvider.findFavoriteByLocationId(target.identifier)?.transitServices?.joinToString(",")

    model.postNavigation(
        LocationSelection(
            locationId = target.identifier,
            items = serviceIds,
            title = tService,
            listener = model
        )
    )
}
