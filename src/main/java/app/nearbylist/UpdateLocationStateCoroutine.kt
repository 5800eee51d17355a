/*
 * Refreshes the nearby list as a coroutine when location permission changes. It records tspId as
 * the search term and compares the provider's current permission with the flag in the UI state. On
 * a difference it swaps in a loading state, then either searches around a location or loads
 * without one.
 */
package app.nearbylist

import app.map2.MapUtils
import kotlinx.coroutines.CoroutineScope

class UpdateLocationStateCoroutine(
    val viewModel: NearbyListViewModel,
    val tspId: String,
    val tspTitle: String,
    val hasPermission: Boolean,
    val extra: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.searchTerm != tspId) {
            viewModel.searchTerm = tspId
        }
        val hasLocationPermission = viewModel.deviceLocationProvider.hasLocationPermission()
        // Equal flags mean nothing changed, so no reload happens. Example: provider true with
        // state false proceeds, while both false returns here and hasPermission is never
        // consulted.
        if (hasLocationPermission == viewModel.uiState.value.hasLocationPermission) {
            return
        }
        // compareAndSet retries whenever another writer replaced the state between the read and
        // the write, so no update is lost; the loading state keeps the old permission flag.
        while (true) {
            val value = viewModel.uiState.value
            val stateFlow = viewModel.uiState
            val enabled = value.hasLocationPermission
            if (stateFlow.compareAndSet(value, LoadingState(tspTitle, enabled))) {
                break
            }
        }
        // Either check granting location is enough; without a last known location, the search
        // falls back to the default map center.
        if (hasLocationPermission || hasPermission) {
            val deviceLocation = viewModel.deviceLocationProvider.getLastLocationIfGranted()
            val latLng = deviceLocation?.latLng ?: MapUtils.defaultCenter()
            viewModel.searchLocations(tspId, latLng, hasLocationPermission, extra)
        } else {
            viewModel.loadWithoutLocation()
        }
    }
}
