/*
 * Bottom sheet that opens fully expanded and shows stop-parking state from the activity-scoped
 * BookingDetailViewModel. It asks the view model to load data for the booking and door ids in its
 * arguments, observes the resulting state, and passes it to ErrorBanner with the view model's
 * dismiss handler and an action that closes the sheet.
 */
package app.parking2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.activityViewModels
import app.booking4.BookingDetailViewModel
import app.booking5.StopParkingState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@Suppress("MaxLineLength")
class StopParkingSheet : ProductListFilter() {

    /**
     * Scoped to the activity, so this instance and its state outlive the sheet and are shared with
     * other fragments of the same activity.
     */
    private val viewModel: BookingDetailViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the dialog is a BottomSheetDialog; any other dialog type makes this cast throw.
        val dialogBottom = dialog as BottomSheetDialog
        dialogBottom.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun SheetContent() {

        val bookingId = arguments?.getString("bookingId")
        val doorId = arguments?.getString("doorId")
        // Keyed on doorId only, so the load runs again only when doorId changes; a change in
        // bookingId alone does not reload. Either id is null when it is missing from the
        // arguments.
        LaunchedEffect(doorId) {
            viewModel.loadStopParking(bookingId, doorId)
        }
        // Until the LiveData holds a value, a default StopParkingState is shown.
        val headerState = viewModel.stopParkingState.observeAsState().value ?: StopParkingState()
        ErrorBanner(
            state = headerState,
            dismiss = viewModel::dismissStopParkingModal,
            actions = { dismiss() }
        )
    }
}
