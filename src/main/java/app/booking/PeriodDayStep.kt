package app.booking

/**
 * Moves the rental period's date being chosen one day back or on (the first commit's ActionFunction kinds 4 and 5,
 * an R8-merged lambda kept out of the build): while the start is chosen, the start moves, and the end moves a day on
 * with it when the start reaches or passes it (one hour after the start while no start date is set); while the end is chosen,
 * the end moves and its time slots are those left after the start. The occupancy flag is checked for the new range,
 * and the schedule is rebuilt for it.
 */
class PeriodDayStep(private val viewModel: BookingViewModel, private val forward: Boolean) : () -> Unit {
    override fun invoke() {
        val vm = viewModel
        val state = vm.stateFlow.value as? DatePickerActiveState ?: return
        val details = state.details
        val moved = (if (details is SelectStartState) details.selectedStart else details.selectedEnd)
            .plusDays(if (forward) 1L else -1L)
        val newSelection: TimeSelectionState = when (details) {
            is SelectStartState -> {
                val end = if (!details.isStartDateSet) {
                    moved.plusHours(1L)
                } else if (moved >= details.selectedEnd) {
                    details.selectedEnd.plusDays(1L)
                } else {
                    details.selectedEnd
                }
                details.copy(
                    selectedStart = moved, selectedEnd = end, timeSpinnerItems = BookingViewModel.allTimeSlots(),
                    isSelectionOverlappingOccupancy = vm.isOccupied(moved, end)
                )
            }
            is SelectEndState -> {
                @Suppress("UNCHECKED_CAST")
                val slots = BookingViewModel.remainingTimeSlots(
                    details.timeSpinnerItems as List<java.time.LocalTime>, details.selectedStart, moved
                )
                details.copy(
                    selectedEnd = moved, timeSpinnerItems = slots,
                    isSelectionOverlappingOccupancy = vm.isOccupied(details.selectedStart, moved)
                )
            }
            else -> details
        }
        val occupancies = vm.product?.let { app.booking3.BookingUtils.getOccupancies(it) } ?: emptyList()
        // The schedule ends one minute before the selection's end.
        val schedule = BookingViewModel.buildSchedule(
            occupancies, newSelection.selectedStart, newSelection.selectedEnd.minusMinutes(1L)
        )
        vm.stateFlow.value = state.copy(gridData = schedule, selectionSheetState = newSelection)
    }
}
