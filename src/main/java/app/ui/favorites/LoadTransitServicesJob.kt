package app.ui.favorites

import app.ui.event.LocationSelection
import app.location3.LocationOverview

suspend fun loadTransitServices(
    target: LocationOverview,
    model: FavoritesViewModel
    ) {
    // Only services with an identifier count; none at all means no navigation.
    val serviceIds = target.transitServices?.filter { t -> t.identifier != null }
    if (serviceIds.isNullOrEmpty()) {
        return
    }
    // Null when no stored favorite matches the location id.
    val tService = model.favoriteStopsAndPoisProvider.findFavoriteByLocationId(target.identifier)?.transitServices?.joinToString(",")

    model.postNavigation(
        LocationSelection(
            location = target.identifier,
            services = serviceIds,
            transitServices = tService,
            origin = model
        )
    )
}
