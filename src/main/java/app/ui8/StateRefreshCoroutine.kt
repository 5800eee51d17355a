/*
 * Exposes loadRecentLocations on the view model as a single suspend run call.
 */
package app.ui8

internal class StateRefreshCoroutine(private val owner: LocationSearchViewModel) {
    suspend fun run() {
        owner.loadRecentLocations()
    }
}
