package app.ui.favorites

import com.quavatra.biz.api.msc.model.FavoriteStopOrPoi

/**
 * State of the favorites list holding the favorites to show.
 *
 * @param favorites Favorite stops and POIs to show.
 */
data class FavoritesState(
    val favorites: List<FavoriteStopOrPoi>
) : FavoritesListViewState() {
    /**
     * Prints as "Favorites(...)" instead of the generated data class form.
     */
    override fun toString(): String = "Favorites(favorites=$favorites)"
}
