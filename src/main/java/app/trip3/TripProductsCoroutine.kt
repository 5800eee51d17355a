/*
 * Builds the overview items for one trip. It hands the view model's providers and its product
 * selection and navigation callbacks to TripLegBuilder.
 */
package app.trip3

import app.cache.IconCache
import app.itinerary.OverviewItem
import app.itinerary.TripLegBuilder
import app.trip.legs.TripOverviewState
import com.quavatra.biz.api.msc.model.Trip

class TripProductsCoroutine(private val viewModel: TripViewModel, private val trip: Trip, private val routeInfo: TripOverviewState, private val refresh: Boolean) {
    suspend operator fun invoke(): List<OverviewItem> {
        val tieProvider = viewModel.tspProvider
        val cacheProvider: IconCache = viewModel.bitmapProvider
        // The bound references route item actions back into this view model.
        var builder = TripLegBuilder(tieProvider, trip, cacheProvider, routeInfo, viewModel::onSelectProduct, viewModel::navigate)
        // Update support counts only when updateSupported is true, so null is treated as
        // false.
        return builder.buildSections(refresh, trip.updateSupported == true) as List<OverviewItem>
    }
}
