/*
 * Fetches the pins for one booking, then passes them to BookingSituationsLoader on the IO
 * dispatcher to load that booking's situations.
 */
package app.map5

import app.model.SearchArea
import app.error.sharedStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SituationIdsFetcher(
    private val viewModel: MapViewModel,
    private val filter: SearchArea,
    private val bookingId: String
) {
    internal suspend operator fun invoke() {
        val pins = viewModel.locationProvider.fetchPins(
            bookingId, if (viewModel.initialized) null else filter, viewModel.markerCreator, sharedStore?.latLng
        ).toSet()

        withContext(Dispatchers.IO) {
            BookingSituationsLoader(
                viewModel,
                bookingId,
                pins,
                filter
            ).invoke()
        }
    }
}
