package app.ui.favorites

/**
 * State of the favourite stops and POIs list (FavoritesViewModel.state): [NoDelayItem] until the first list of
 * favourites arrives, then [FavoritesState] with the favourites to show.
 */
sealed class FavoritesListViewState

/** The favourites have not been loaded yet: the screen shows the loading animation. */
object NoDelayItem : FavoritesListViewState() {
    override fun toString(): String = "Loading"
}
