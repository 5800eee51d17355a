package app.booking

import com.quavatra.android.fluidhub.R
import java.time.LocalTime

/**
 * The rental period sheet's button (the first commit's ActionFunction kind 7, an R8-merged lambda kept out of the
 * build): a chosen start moves on to choosing the end, with the time slots left after the start; a chosen end shows
 * the loading step and loads the product for the period ([BookingViewModel.loadOccupancy]). The new step replaces the
 * selection of an active picker state only (the lens the bag wrote through).
 */
class SelectionStepAction(private val viewModel: BookingViewModel) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val vm = viewModel
        val timeState = vm.stateFlow.value.details
        val spinnerItems = BookingViewModel.remainingTimeSlots(
            timeState.timeSpinnerItems as List<LocalTime>, timeState.selectedStart, timeState.selectedEnd
        )
        val newState = when (timeState) {
            is SelectEndState -> {
                val product = vm.product!!
                LoadingState(
                    timeState.selectedStart, timeState.selectedEnd,
                    BookingViewModel.emptyMessageResId(product.productType),
                    BookingViewModel.descriptionResId(product.productType),
                    timeSpinnerItems = timeState.timeSpinnerItems
                )
            }
            is SelectStartState -> SelectEndState(
                timeState.selectedStart, timeState.selectedEnd,
                BookingViewModel.emptyMessageResId(vm.product!!.productType),
                BookingViewModel.descriptionResId(vm.product!!.productType),
                R.string.button_continue_booking, spinnerItems, true, timeState.isSelectionOverlappingOccupancy
            )
            else -> timeState
        }
        (vm.stateFlow.value as? DatePickerActiveState)?.let { vm.stateFlow.value = it.copy(selectionSheetState = newState) }
        // The loading step is in the state before the load starts.
        if (newState is LoadingState) {
            vm.loadOccupancy()
        }
    }
}
