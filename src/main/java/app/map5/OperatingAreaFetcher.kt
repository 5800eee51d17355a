/*
 * Forwards the search area given at construction to the location provider's fetchOperatingArea.
 */
package app.map5

import app.model.SearchArea

internal class OperatingAreaFetcher(
    private val viewModel: MapViewModel,
    private val filter: SearchArea
) {
    internal suspend operator fun invoke() =
        viewModel.locationProvider.fetchOperatingArea(filter)
}
