/*
 * Sends EditFavorite when the place is already a favorite, otherwise PrefilledFavorite with the
 * geocoded identifier.
 */
package app.route

internal suspend fun routeLocationCoroutine(viewModel: AddressLocationViewModel) {
    val favoriteId = viewModel.currentFavoriteId
    if (favoriteId == null) {
        viewModel.eventChannel.send(PrefilledFavorite(viewModel.favoriteId))
    } else {
        viewModel.eventChannel.send(EditFavorite(favoriteId))
    }
}
