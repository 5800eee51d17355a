/*
 * Saves stopId with the locale through the presenter's favoritesProvider, and does nothing when
 * stopId is null.
 */
package app.favorites.map

class LoadStopDetailsContinuation internal constructor(
    private val presenter: MapViewModel,
    private val stopId: String?,
    private val locale: String,
) {
    suspend operator fun invoke() {
        if (stopId == null) return
        val repository = presenter.favoritesProvider
        repository.saveFavorite(stopId, locale)
    }
}
