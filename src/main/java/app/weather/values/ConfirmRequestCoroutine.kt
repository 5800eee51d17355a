/*
 * Runs a ride confirmation through the view model's provider and publishes the outcome as the view
 * model's state; the provider must be a RideSharingRepository2 for the cast to succeed.
 */
package app.weather.values

import app.favorites.RideSharingRepository2

class ConfirmRequestCoroutine(
    private val viewModel: RideSharingViewModel,
    private val action: ConfirmRideAction) {
    suspend fun run() {
        val mutableStateFlow = this.viewModel.mutableState
        val repository = this.viewModel.provider as RideSharingRepository2
        // Only a result exactly equal to true gives confirmedState; false or null from execute
        // gives failedState.
        mutableStateFlow.value = if(repository.errorHandler.execute(null) {
           val phoneUseCase = getRideSharingPhoneUseCase(
               rideSharingPhone = repository.getPhoneNumberForRide(action.rideId).cloudKey,
               rideId = action.rideId)
            phoneUseCase()
        } == true ) confirmedState else failedState
    }

}
