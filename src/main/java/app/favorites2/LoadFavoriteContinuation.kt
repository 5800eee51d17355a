/*
 * Loads one favorite by its identifier into the view model's editing fields, keeping the mode at
 * LOADING during the lookup and switching it to EDIT afterwards.
 */
package app.favorites2

import app.favorites.model.ManageFavoriteMode
import kotlinx.coroutines.flow.update

internal suspend fun LocationSearchViewModel.loadFavorite(title: String) {
    val vm = this
    vm.mutableModeState.value = ManageFavoriteMode.LOADING
    vm.selectedTitle = title
    vm.selectedLocation = vm.favoriteLocationsProvider.getFavoriteLocationByIdentifier(title)
    vm.currentTitle = vm.selectedLocation?.title ?: ""
    vm.searchQuery = vm.selectedLocation?.locationId
    vm.originalLocationLabel = vm.selectedLocation?.locationName
    // If no favorite matches, the UI state is left as it was, while the title becomes empty and
    // the query and label become null.
    vm.selectedLocation?.let { favorite ->
        vm.mutableUiState.update { current ->
            current.copy(
                title = favorite.title,
                locationName = favorite.locationName,
                isDeleteVisible = true
            )
        }
    }
    vm.mutableModeState.value = ManageFavoriteMode.EDIT
}
