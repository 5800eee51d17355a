package favoritesearch

import androidx.lifecycle.ViewModel
import app.favorites.FavoriteLocationRepository
import app.favorites.LocationDetailsRepository

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 64) with its two dependencies. No
 * screen reads a member of it.
 */
class LocationSearchViewModel(
    private val favoriteLocationRepository: FavoriteLocationRepository,
    private val locationDetailsProvider: LocationDetailsRepository,
) : ViewModel()
