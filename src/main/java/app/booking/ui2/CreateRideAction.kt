/*
 * Handles the two create-ride steps, chosen by id. Id 0 turns the selected dates into per-date
 * time items and moves to the confirmation route. Any other id marks the state as submitting, then
 * launches the submit coroutine with a navigation action and a completion callback.
 */
package app.booking.ui2

import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationAction
import app.payment4.TripType
import ui.community.RideDateTimeItem
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.google.android.gms.common.api.internal.A_2
import kotlinx.coroutines.launch

class CreateRideAction(private val activity: CreateRideActivity, private val nav: NavHostController, val id: Int): () -> Any {

    override operator fun invoke(): Any  {
        val navigation = nav
        when(id) {

            0 -> {
                val model = activity.getViewModel()
                val stateFlow = model.stateFlow
                // Return time is cleared before the items are built, so one-way rides produce
                // items with a null return time.
                if (stateFlow.value.tripType == TripType.ONE_WAY) {
                    stateFlow.value = A_2.x(stateFlow.value) { it.copy(returnTime = null) }
                }
                // Dates are sorted ascending, and every item starts with the shared departure and
                // return times and both pickers visible.
                val iterable = stateFlow.value.selectedDates.sortedWith { left, right -> compareValues(left, right) }
                val items = iterable.map { date ->
                    RideDateTimeItem(
                        date = date,
                        departureTime = stateFlow.value.departureTime,
                        returnTime = stateFlow.value.returnTime,
                        isDepartureTimeVisible = true,
                        isReturnTimeVisible = true
                    )
                }

                stateFlow.value = A_2.x(stateFlow.value) {
                    it.copy(
                        dateTimeItems = items
                    )
                }
                navigation.o("confirm_ride")
            }

            else -> {
                val createRideActivity = activity
                val viewModel = createRideActivity.getViewModel()
                val action = NavigationAction(navigation, 13)
                val callback = RideCreationCallback(createRideActivity)

                // The submitting flag is set before the coroutine launches, so the state shows the
                // request as in progress from the start.
                viewModel.stateFlow.value = A_2.x(viewModel.stateFlow.value) {
                    it.copy(isSubmittingRequest = true)
                }


                val request = CreateRideSubmitCoroutine(viewModel, action, callback)
                viewModel.viewModelScope.launch(block = request)
            }


        }

        return Unit
    }
}
