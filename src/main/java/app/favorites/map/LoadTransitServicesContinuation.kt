/*
 * Lets the user choose one of a location's transit services. Services without an identifier are
 * dropped, and nothing is posted when none remain. Otherwise the presenter receives a
 * LocationSelection, with itself as listener.
 */
package app.favorites.map

import app.ui.event.LocationSelection
import app.location3.LocationOverview

class LoadTransitServicesContinuation internal constructor(
    private val locationOverview: LocationOverview,
    private val presenter: MapViewModel,
) {
    suspend operator fun invoke() {
        val services = locationOverview.transitServices?.filter { 
            it.identifier != null 
        }
        
        if (services.isNullOrEmpty()) {
            return
        }
        
        val providedFavoritesProvider = presenter.favoritesProvider
        
        val favoriteStop = providedFavoritesProvider.findFavoriteByLocationId(locationOverview.identifier)
        // If the location is a favorite with services A and B, the title is "A,B". The title is
        // null when the location is not a favorite.
        val transitServicesString = favoriteStop?.transitServices?.joinToString(",")
        
        presenter.postNavigation(
            LocationSelection(
                locationId = locationOverview.identifier,
                items = services,
                title = transitServicesString,
                listener = presenter,
            )
        )
    }
}
