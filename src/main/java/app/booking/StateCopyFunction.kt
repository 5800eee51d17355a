/*
 * One function class that copies a date-picker state with a single field replaced, so each
 * companion constant works as a setter for an immutable state. The value n picks the case: 0 to 2
 * act on DatePickerActiveState, 3 to 6 on SelectEndState, and 7 onward on SelectStartState. Both
 * arguments are cast with as, so passing the wrong state type or value type throws
 * ClassCastException.
 */
package app.booking

import java.time.LocalDateTime

class StateCopyFunction(private val n: Int) : (Any, Any) -> Any {
    /**
     * Every n above 9 falls to the else branch. For example, n = 10 (SET_SELECT_START_DATES)
     * replaces timeSpinnerItems on a SelectStartState.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (n) {
        0 -> (p1 as DatePickerActiveState).copy(gridData = p2 as GridData)
        1 -> (p1 as DatePickerActiveState).copy(isDatePickerShowing = p2 as Boolean)
        2 -> (p1 as DatePickerActiveState).copy(selectionSheetState = p2 as TimeSelectionState)
        3 -> (p1 as SelectEndState).copy(isSelectionOverlappingOccupancy = p2 as Boolean)
        4 -> (p1 as SelectEndState).copy(isStartDateSet = p2 as Boolean)
        5 -> (p1 as SelectEndState).copy(selectedEnd = p2 as LocalDateTime)
        6 -> (p1 as SelectEndState).copy(timeSpinnerItems = p2 as List<Any>)
        7 -> (p1 as SelectStartState).copy(isStartDateSet = p2 as Boolean)
        8 -> (p1 as SelectStartState).copy(selectedEnd = p2 as LocalDateTime)
        9 -> (p1 as SelectStartState).copy(selectedStart = p2 as LocalDateTime)
        else -> (p1 as SelectStartState).copy(timeSpinnerItems = p2 as List<Any>)
    }

    companion object {
        val SET_GRID_DATA = StateCopyFunction(0)
        val SET_DATE_PICKER_SHOWING = StateCopyFunction(1)
        val SET_SELECTION_SHEET_STATE = StateCopyFunction(2)
        val SET_SELECT_END_ENABLED = StateCopyFunction(3)
        val SET_SELECT_END_CLEARED = StateCopyFunction(4)
        val SET_SELECT_END_DATE = StateCopyFunction(5)
        val SET_SELECT_END_DATES = StateCopyFunction(6)
        val SET_SELECT_START_ENABLED = StateCopyFunction(7)
        val SET_SELECT_START_DATE = StateCopyFunction(8)
        val SET_SELECT_START_DATE_BOUND = StateCopyFunction(9)
        val SET_SELECT_START_DATES = StateCopyFunction(10)
    }
}
