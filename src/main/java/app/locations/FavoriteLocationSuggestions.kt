/*
 * Bundles favorite locations with visibility flags for the current-location and add-favorite
 * buttons.
 */
package app.locations

data class FavoriteLocationSuggestions(
    val favoriteLocations: List<SearchItem>,
    val isCurrentLocationButtonVisible: Boolean,
    val isAddFavoriteButtonVisible: Boolean,
)
