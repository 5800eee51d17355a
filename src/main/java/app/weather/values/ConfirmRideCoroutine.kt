/*
 * Puts a ConfirmRideAction for one ride into the view model's state, replacing whatever state was
 * there, without suspending.
 */
package app.weather.values

class ConfirmRideCoroutine(
    private val viewModel: RideSharingViewModel,
    private val rideId: String,
    private val passengerName: String) {
    fun confirm() {
        this.viewModel.mutableState.value = ConfirmRideAction(
                passengerName = passengerName,
                rideId= rideId)
    }

}
