/*
 * Looks up the view model's favoriteId in the favorites repository and publishes whether a
 * favorite exists by updating only isFavorite in the view state.
 */
package app.route

import com.quavatra.biz.api.msc.model.FavoriteLocation

/**
 * Executes the search to resolve the favorite location for the given location.
 */
class ResolveFavoriteLocation(private val viewModel: AddressLocationViewModel) {
   suspend fun run() {
       val locationId = viewModel.favoriteId
       val currentFavoriteLocation: FavoriteLocation? =
           if (locationId != null)
               viewModel.favoriteLocationsProvider.getFavoriteLocationById(locationId)
           else null
       // A null favoriteId, or a lookup that returns null, clears currentFavoriteId, so isFavorite
       // becomes false.
       viewModel.currentFavoriteId = currentFavoriteLocation?.identifier

       val isFavorite = viewModel.currentFavoriteId != null
       viewModel.viewState.value = viewModel.viewState.value.copy(isFavorite = isFavorite)
   }
}
