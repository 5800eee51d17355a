/*
 * Fetches one ride by id from the source that matches its role and, when a ride is found, replaces
 * the view model's state with a state built from it. Arranged rides come from the product
 * provider, while hosted and recurring rides come from the ride-sharing provider cast to
 * RideSharingRepository2.
 */
package app.ridesharing2

import app.favorites.RideSharingRepository2

internal class LoadRideDetails(
    private val rideType: RideRole,
    private val viewModel: RideSharingViewModel,
    private val rideId: String?,
) {

    suspend operator fun invoke() {
        val newState: ReservationState? = when (rideType) {
            RideRole.ARRANGED -> viewModel.productProvider.getProductById(rideId)?.let { product ->
                val isFirstTimeLoading = viewModel.stateFlow.value is FirstTimeLoadingState
                viewModel.buildProductState(product, isFirstTimeLoading = isFirstTimeLoading)
            }
            RideRole.HOSTED -> (viewModel.rideSharingProvider as RideSharingRepository2).findRidesharingOfferById(rideId)?.let { rideSharingOffer ->
                val isFirstTimeLoading = viewModel.stateFlow.value is FirstTimeLoadingState
                viewModel.buildOfferState(rideSharingOffer, isFirstTimeLoading = isFirstTimeLoading)
            }
            RideRole.RECURRING -> (viewModel.rideSharingProvider as RideSharingRepository2).getRecurringRide(rideId)?.let { rideData ->
                val isFirstTimeLoading = viewModel.stateFlow.value is FirstTimeLoadingState
                viewModel.buildRecurringRideState(rideData, isFirstTimeLoading = isFirstTimeLoading)
            }
        }

        // When no ride is found, the current state is left as it is rather than cleared.
        if (newState != null) {
            viewModel.stateFlow.value = newState
        }
    }

}
