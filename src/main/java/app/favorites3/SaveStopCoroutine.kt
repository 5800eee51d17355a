/*
 * Removes the given stop id from the view model's favourite stops repository.
 */
package app.favorites3

internal suspend fun saveStopCoroutine(viewModel: FavoritesViewModel, stopId: String) {
    viewModel.stopsProvider.removeFavoriteStop(stopId)
}
