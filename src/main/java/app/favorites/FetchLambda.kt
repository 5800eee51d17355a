/*
 * Returns whatever the prefs' getLastLocationIfGranted call gives back, unchanged.
 */
package app.favorites

class FetchLambda(private val repository: FavoriteStopsRepository) {
    suspend operator fun invoke(): Any? {
        return repository.prefs.getLastLocationIfGranted()
    }
}
