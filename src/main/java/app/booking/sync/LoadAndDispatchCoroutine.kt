package app.booking.sync

import app.model.LatLng2
import app.ui.model.ResultOrError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the current location from the device location provider (last known first,
 * then a fresh one) and looks it up at the location service.
 *
 * The lookup result is handed to [mapper] on the main thread; [onEmpty] is called
 * when no location is available.
 */
class LoadAndDispatchCoroutine(
    private val repository: RouteSearchViewModel,
    private val mapper: (ResultOrError) -> Unit,
    private val onEmpty: () -> Unit,
) {
    suspend fun load() {
        // A fresh location is requested only when no last known one exists.
        val locationInfo = repository.deviceLocationProvider.getLastKnownLocation()
            ?: repository.deviceLocationProvider.getCurrentLocation()
        // Without any location, onEmpty runs in the caller's context and neither the lookup nor
        // mapper is reached.
        if (locationInfo == null) {
            onEmpty()
            return
        }

        val latLng = LatLng2(locationInfo.latitude, locationInfo.longitude)
        val result = repository.locationProvider.fetchLocation(latLng)
        // Only mapper is moved to the main thread; the lookup runs in the caller's context.
        withContext(Dispatchers.Main) {
            mapper(result)
        }
    }
}
