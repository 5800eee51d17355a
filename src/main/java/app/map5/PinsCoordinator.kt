/*
 * Starts loading nearby pins and operating-area situations at the same time in the caller's scope.
 * When both have finished, it hands them to SituationMarkerUpdater on the Default dispatcher.
 */
package app.map5

import app.billing.result.SearchType
import app.model.SearchArea
import map.TripMapConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PinsCoordinator(private val viewModel: MapViewModel, private val filter: SearchArea) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // On the TripMapConfig screen the trip-detail pins setting is used; on any other screen,
        // or with no state, the nearby-search pins setting is used.
        val key =
            if (viewModel.operatingAreaState?.screen === TripMapConfig) SearchType.TMP_TRIP_DETAIL_PINS else SearchType.NEARBY_SEARCH_PINS
        val tspIds = viewModel.settingProvider.getEnabledTspIds(key)
        val pinsDeferred = scope.async {
            NearbyPinsLoader(viewModel, filter, tspIds).invoke()
        }
        val operatingAreaDeferred = scope.async {
            OperatingAreaFetcher(viewModel, filter).invoke()
        }

        // Both requests are already running, so awaiting pins first does not make them run one
        // after the other. A failure in either request is rethrown here.
        val pins = pinsDeferred.await()
        val situations = operatingAreaDeferred.await()
        withContext(Dispatchers.Default) {
            SituationMarkerUpdater(
                situations,
                pins,
                viewModel
            ).invoke()
        }
    }
}
