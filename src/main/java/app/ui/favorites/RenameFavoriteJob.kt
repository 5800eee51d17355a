/*
 * Passes target and name to saveFavorite, and skips the call when target is null.
 */
package app.ui.favorites

suspend fun renameFavorite(target: String?, model: FavoritesViewModel, name: String) {
    target?.let {
        model.favoriteStopsAndPoisProvider.saveFavorite(it, name)
    }
}
