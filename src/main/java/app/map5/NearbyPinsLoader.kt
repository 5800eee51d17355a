/*
 * Asks the location provider for nearby pins in the search area, passing the given id list and the
 * shared store's latLng, which is null when there is no store.
 */
package app.map5

import app.error.sharedStore
import app.model.SearchArea

internal class NearbyPinsLoader(
    private val viewModel: MapViewModel,
    private val filter: SearchArea,
    private val pins: List<String>
) {
    internal suspend operator fun invoke() = viewModel.locationProvider.fetchNearbyPins(
        filter,
        viewModel.markerCreator,
        sharedStore?.latLng,
        pins,
        false
    )
}
