/*
 * Pushes the device's last known location into the view model's location state, read only through
 * the provider's permission-gated call.
 */
package app.nearbylist

import kotlinx.coroutines.CoroutineScope

class FetchAuthStateCoroutine(
    val viewModel: NearbyListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deviceLocation = viewModel.deviceLocationProvider.getLastLocationIfGranted()
        // A null location leaves the current state untouched.
        if (deviceLocation != null) {
            viewModel.updateLocationState(location = deviceLocation)
        }
    }
}
