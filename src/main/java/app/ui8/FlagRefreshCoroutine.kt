/*
 * Runs refreshDeviceLocation on the view model with false and discards its result.
 */
package app.ui8

internal class FlagRefreshCoroutine(private val owner: LocationSearchViewModel) {
    suspend fun run() {
        owner.refreshDeviceLocation(false)
    }
}
