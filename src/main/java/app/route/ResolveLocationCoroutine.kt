/*
 * Loads the screen for a coordinate: geocodes it, reads the last known device location, checks
 * whether the geocoded place is already a favorite, then publishes all of it in one view-state
 * update.
 */
package app.route

import app.model.LatLng2
import com.google.firebase.components.i

internal suspend fun resolveLocationCoroutine(
    viewModel: AddressLocationViewModel,
    latitude: Double?,
    longitude: Double?
) {
    val isAuthenticated = i.A(viewModel.tokenProvider) != null
    val geocodeResponse = viewModel.locationProvider.fetchLocation(LatLng2(latitude, longitude))
    val deviceLocationInput = viewModel.deviceLocationProvider.getLastKnownLocation()
    // Kept even when the place is not a favorite, so routeLocationCoroutine can prefill a new
    // favorite with it.
    viewModel.favoriteId = geocodeResponse.location?.identifier
    val identifier = geocodeResponse.location?.identifier
    // No identifier skips the lookup, leaving currentFavoriteId null and isFavorite false.
    val existingFavorite = if (identifier == null) {
        null
    } else {
        val geocodeResult = viewModel.favoriteLocationsProvider
            .getFavoriteLocation(identifier)
        geocodeResult?.identifier
    }
    viewModel.currentFavoriteId = existingFavorite
    val isFavoriteChanged = viewModel.currentFavoriteId != null
    viewModel.viewState.value = viewModel.viewState.value.copy(
        isLoading = false,
        geocodeCall = geocodeResponse,
        deviceLocation = deviceLocationInput,
        isFavorite = isFavoriteChanged,
        isFavoriteButtonVisible = isAuthenticated
    )
}
