/*
 * Looks up a booking by id through the view model's booking provider. It then passes the booking,
 * the given markers, the view model and the search area to filterStops.
 */
package app.map5

import app.compose.util.loadFromCache
import app.model.SearchArea
import app.map.MapMarkerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BookingSituationsLoader(
    private val viewModel: MapViewModel,
    private val bookingId: String,
    private val situations: Set<MapMarkerData>,
    private val filter: SearchArea
) {
    internal suspend operator fun invoke() {
        val booking =
            loadFromCache(viewModel.bookingProvider, bookingId)
        // filterStops runs on the Default dispatcher, and only after the booking lookup has
        // returned.
        withContext(Dispatchers.Default) {
            filterStops(
                situations,
                booking,
                viewModel,
                filter
            )
        }
    }
}
