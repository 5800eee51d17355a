/*
 * Dispatches a zero-argument click to one of many receivers. Invoke casts the stored receiver to
 * the type its kind expects, then calls a member, sends an event, updates view-model state or
 * launches a load coroutine. The owner, name and signature passed to the FunctionReferenceImpl
 * base describe the reference, but dispatch depends only on kind and the receiver.
 */
package app.ridesharing.screen

import androidx.lifecycle.viewModelScope
import app.account.edit.ProfileViewModel
import app.booking.BookingMapLoadTask
import app.booking11.BookingMapViewModel
import app.ridesharing.form.ManageRecurringRideViewModel
import app.ridesharing.form.RideDetailsTask
import app.tsp.TspDetailsViewModel
import app.tsp.TspListLoadTask
import app.tsp.TspListViewModel
import app.ui.event.CalroRen
import app.ui.event.FileChooser
import app.ui.event.Start
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense.ExpenseSubmissionHostActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.biz.api.msc.model.Tsp
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound function reference shared by several screens; [kind] selects the referenced member. */
class RideScreenClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * The receiver must match the kind, so kind 0 given a ManageRecurringRideActivity throws
     * ClassCastException. Kinds 0 and 11 make the same call, and every kind not listed, including
     * negatives, launches RideDetailsTask.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ManageRecurringRideViewModel).onSwapEndpointsClick()
            1 -> (receiver as ManageRecurringRideViewModel).onDeleteClick()
            2 -> (receiver as ManageRecurringRideActivity).finish()
            3 -> (receiver as EditAccountActivity).onBackPressed()
            4 -> (receiver as ProfileViewModel).sendEvent(Start)
            5 -> (receiver as ExpenseSubmissionHostActivity).onBackPressed()
            6 -> {
                // Typed as BaseViewModel here, so sendEvent is called through that base type.
                val viewModel: BaseViewModel = receiver as BookingMapViewModel
                viewModel.sendEvent(FileChooser())
            }
            7 -> {
                val viewModel = receiver as BookingMapViewModel
                val state = viewModel.mutableState
                // Copies the current state with error cleared and publishes the copy by assigning
                // the mutable state's value.
                val newState = viewModel.currentState().copy(error = null)
                state.value = newState
            }
            8 -> {
                val viewModel = receiver as BookingMapViewModel
                val state = viewModel.mutableState
                // Loading is published before the coroutine is launched, so observers see
                // isLoading true before BookingMapLoadTask runs.
                val newState = viewModel.currentState().copy(isLoading = true)
                state.value = newState
                viewModel.viewModelScope.launch(block = BookingMapLoadTask(viewModel))
            }
            9 -> {
                val viewModel = receiver as TspListViewModel
                // Only launches the load task, with no loading flag set first, unlike kind 8.
                viewModel.viewModelScope.launch(block = TspListLoadTask(viewModel))
            }
            10 -> {
                val viewModel = receiver as TspDetailsViewModel
                // A null selection, or a Tsp whose serviceProvider flag is false, sends no event.
                val value = viewModel.selection.tsp.value as Tsp?
                if (value != null && value.serviceProvider) {
                    viewModel.sendEvent(CalroRen(value))
                }
            }
            11 -> (receiver as ManageRecurringRideViewModel).onSwapEndpointsClick()
            else -> {
                val viewModel = receiver as ManageRecurringRideViewModel
                // Runs in viewModelScope, so the task's lifetime follows the view model's.
                viewModel.viewModelScope.launch(block = RideDetailsTask(viewModel))
            }
        }
    }
}
