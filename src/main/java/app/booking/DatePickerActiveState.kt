/*
 * Active date-picker state made of grid data, the time-selection sheet and the visibility flag;
 * all three go to BaseState and print as Active(...).
 */
package app.booking

data class DatePickerActiveState(
    val gridData: GridData,
    val selectionSheetState: TimeSelectionState,
    val isDatePickerShowing: Boolean
) : BaseState(gridData, selectionSheetState, isDatePickerShowing) {

    override fun toString(): String =
        "Active(gridData=$gridData, selectionSheetState=$selectionSheetState, isDatePickerShowing=$isDatePickerShowing)"
}
