/*
 * Resolves an index to one function over booking view states. Indices 0 and 1 write false or true
 * into a date-picker flag, and 2–13 read single fields of DatePickerActiveState, SelectEndState or
 * SelectStartState. Indices 5, 14 and the default split a state by subtype. The write branches use
 * the index-5 filter and the index-3 reader as their path, and ProductRangeCopier and
 * TimeRangeCopier build their paths from the companion instances.
 */
package app.booking

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import app.ui.common.Left
import app.ui.common.Right
import com.google.firebase.components.i

// Setters, getters and type filters for the date picker states, picked by index.
class FieldSelector(
    
private val index: Int
) : (Any?) -> Any? {
    /**
     * A state of the wrong type for the index fails with ClassCastException.
     */
    override fun invoke(dataState: Any?): Any? {
        return when (index) {
            // Passes the accumulator a path that runs from the view state, through the
            // DatePickerActiveState filter, to its isDatePickerShowing field, with the value
            // false, then returns Unit.
            0 -> {
                (dataState as Accumulator<ProductSelectionViewState>).accumulate(
                    i.p(MultiTypeHandler(ACTIVE_VIEW_STATE_SELECTOR, IdentityFunction.IDENTITY, precedence = 20), DispatchAdapter(ACTIVE_FLAG_SELECTOR, StateCopyFunction.SET_DATE_PICKER_SHOWING, precedence = 20)),
                    false
                )
                Unit
            }

            // Same path as index 0, but accumulates true.
            1 -> {
                (dataState as Accumulator<ProductSelectionViewState>).accumulate(
                    i.p(MultiTypeHandler(ACTIVE_VIEW_STATE_SELECTOR, IdentityFunction.IDENTITY, precedence = 20), DispatchAdapter(ACTIVE_FLAG_SELECTOR, StateCopyFunction.SET_DATE_PICKER_SHOWING, precedence = 20)),
                    true
                )
                Unit
            }

            2 -> (dataState as DatePickerActiveState).gridData
            3 -> (dataState as DatePickerActiveState).isDatePickerShowing
            4 -> (dataState as DatePickerActiveState).selectionSheetState
            // A DatePickerActiveState comes back as Right holding that state, while any other
            // ProductSelectionViewState comes back as Left holding the input.
            5 -> {
                val controllerConfig = dataState as ProductSelectionViewState
                if (controllerConfig is DatePickerActiveState) {
                    Right(controllerConfig)
                } else {
                    Left(controllerConfig)
                }
            }
            6 -> (dataState as SelectEndState).isSelectionOverlappingOccupancy
            7 -> (dataState as SelectEndState).isStartDateSet
            8 -> (dataState as SelectEndState).selectedEnd
            9 -> (dataState as SelectEndState).timeSpinnerItems
            10 -> (dataState as SelectStartState).isSelectionOverlappingOccupancy
            11 -> (dataState as SelectStartState).selectedEnd
            12 -> (dataState as SelectStartState).selectedStart
            13 -> (dataState as SelectStartState).timeSpinnerItems
            // Same split over TimeSelectionState: a SelectEndState goes Right, and every other
            // time state goes Left.
            14 -> {
                val controllerConfig = dataState as TimeSelectionState
                if (controllerConfig is SelectEndState) {
                    Right(controllerConfig)
                } else {
                    Left(controllerConfig)
                }
            }
            else -> {
                // Reached by 15 and by any index outside 0–14, negative ones included; a
                // SelectStartState goes Right and other time states go Left.
                val controllerConfig = dataState as TimeSelectionState
                if (controllerConfig is SelectStartState) {
                    Right(controllerConfig)
                } else {
                    Left(controllerConfig)
                }
            }
        }
    }

    /**
     * One shared instance per index 0–15; only index 15 relies on the default branch.
     */
    companion object {
        val SELECT_START_SHEET_SELECTOR = FieldSelector(15)
        val SELECT_END_SHEET_SELECTOR = FieldSelector(14)
        val SELECT_START_ITEMS_SELECTOR = FieldSelector(13)
        val SELECT_START_START_SELECTOR = FieldSelector(12)
        val SELECT_START_END_SELECTOR = FieldSelector(11)
        val SELECT_START_OVERLAP_SELECTOR = FieldSelector(10)
        val SELECT_END_ITEMS_SELECTOR = FieldSelector(9)
        val SELECT_END_END_SELECTOR = FieldSelector(8)
        val SELECT_END_START_SET_SELECTOR = FieldSelector(7)
        val SELECT_END_OVERLAP_SELECTOR = FieldSelector(6)
        val ACTIVE_VIEW_STATE_SELECTOR = FieldSelector(5)
        val ACTIVE_TAG_SELECTOR = FieldSelector(4)
        val ACTIVE_FLAG_SELECTOR = FieldSelector(3)
        val ACTIVE_STATE_SELECTOR = FieldSelector(2)
        val TRUE_VALUE_SETTER = FieldSelector(1)
        val FALSE_VALUE_SETTER = FieldSelector(0)
    }
}
