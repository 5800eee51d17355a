/*
 * Adds the passenger by id through the provider and publishes the outcome as the view model's
 * state.
 */
package app.theme

class SubmitPassengerCoroutine( private val viewModel: RideSharingViewModel, private val passengerId: String, private val passengerName: String ){

        suspend operator fun invoke() {
        val result = viewModel.rideSharingProvider.addPassenger(passengerId)

        // Only a result exactly equal to true gives Success; any other result gives
        // DefaultTheme.instance.
        viewModel.state.value =
            if (result == true) {
                Success(passengerName)             
            } else {
                app.theme.DefaultTheme.instance
            }
    }
}
