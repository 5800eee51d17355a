/*
 * Runs as the block of a launched effect on the one-way screen, so the copy happens when that
 * screen enters composition. The coroutine scope it receives is never used.
 */
package app.ridesharing.screen

import app.ridesharing.form.ManageRecurringRideViewModel
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import kotlinx.coroutines.CoroutineScope

/** Switches the view model to the editor of this screen and copies the input of the previous editor into it. */
class ApplyInitialInputEffect(
    private val activity: ManageRecurringRideActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.oneWayRideViewModel as ManageRecurringRideViewModel
        // Captured before the editor is reassigned, because afterwards viewModel.editor points at
        // the new editor and the old input could no longer be read from it.
        val previousEditor = viewModel.editor
        val editor = viewModel.oneWayEditor.value as BookingInputState
        viewModel.editor = editor
        val inputFrom = previousEditor.input
        editor.setOrigin(inputFrom.origin)
        editor.setDestination(inputFrom.destination)
        // Days are copied by index, so each selected flag lands at the same position in the new
        // editor.
        inputFrom.rideDays.forEachIndexed { index, selected ->
            editor.setRideDay(index, selected)
        }
        editor.setTime(inputFrom.time)
        editor.setTitle(inputFrom.title)
        editor.setRideInfo(inputFrom.rideInfo)
        // Called after every field is copied, so the refresh sees the complete input.
        viewModel.refreshState(null)
    }
}
