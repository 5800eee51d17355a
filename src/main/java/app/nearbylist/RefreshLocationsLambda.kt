/*
 * Wraps the view model's refresh so it can be called like a suspend function.
 */
package app.nearbylist

class RefreshLocationsLambda(
    private val viewModel: NearbyListViewModel,
) {
    suspend operator fun invoke() {
        viewModel.refreshLocations()
    }
}
