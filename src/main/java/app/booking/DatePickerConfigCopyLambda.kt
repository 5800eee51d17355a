/*
 * Writes a time selection state and schedule data into an accumulator, one value per lens pair,
 * and for kinds other than 0, 1 and 2 it also writes false under the date-picker-showing field.
 * Each call runs in a fixed order: the selection first, then the schedule, then the flag when one
 * is written. Every pair is built from the same RootLens value and a FieldLens that names the
 * target field and its copy function.
 */
package app.booking

import app.state.reduce.Accumulator
import app.fields.FieldLens
import app.optics.RootLens

/**
 * One-argument function that captures the state to write, with kind picking which branch runs.
 */
class DatePickerConfigCopyLambda(
    private val selection: TimeSelectionState,
    private val schedule: ScheduleData,
    private val kind: Int
) : Function1<Accumulator<Any>, Unit> {
    /**
     * Kinds 0, 1 and 2 run the same steps; any other value, negative ones included, takes the else
     * branch.
     */
    override fun invoke(accumulator: Accumulator<Any>) {
        when (kind) {
            0 -> {
                // One RootLens is built per call and reused for each field written in that call.
                val activeId = RootLens(20, FieldSelector.ACTIVE_SELECTOR_M, IdentityFunction.ACTIVE_LAMBDA_0)
                // The selection goes in under the active-tag field through the selection-sheet
                // copy function, before the schedule is written.
                accumulator.accumulate(com.google.firebase.components.i.p(activeId, FieldLens(20, FieldSelector.ACTIVE_TAG_SELECTOR, StateCopyFunction.SET_SELECTION_SHEET_STATE)), selection)
                val config = com.google.firebase.components.i.p(activeId, FieldLens(20, FieldSelector.SCHEDULE_SELECTOR, StateCopyFunction.SET_SCHEDULE))
                accumulator.accumulate(config, schedule)
            }
            1 -> {
                val activeId2 = RootLens(20, FieldSelector.ACTIVE_SELECTOR_M, IdentityFunction.ACTIVE_LAMBDA_0)
                accumulator.accumulate(com.google.firebase.components.i.p(activeId2, FieldLens(20, FieldSelector.ACTIVE_TAG_SELECTOR, StateCopyFunction.SET_SELECTION_SHEET_STATE)), selection)
                val config2 = com.google.firebase.components.i.p(activeId2, FieldLens(20, FieldSelector.SCHEDULE_SELECTOR, StateCopyFunction.SET_SCHEDULE))
                accumulator.accumulate(config2, schedule)
            }
            2 -> {
                val activeId3 = RootLens(20, FieldSelector.ACTIVE_SELECTOR_M, IdentityFunction.ACTIVE_LAMBDA_0)
                accumulator.accumulate(com.google.firebase.components.i.p(activeId3, FieldLens(20, FieldSelector.ACTIVE_TAG_SELECTOR, StateCopyFunction.SET_SELECTION_SHEET_STATE)), selection)
                val config3 = com.google.firebase.components.i.p(activeId3, FieldLens(20, FieldSelector.SCHEDULE_SELECTOR, StateCopyFunction.SET_SCHEDULE))
                accumulator.accumulate(config3, schedule)
            }
            else -> {
                // Only this branch writes a third field.
                val activeId4 = RootLens(20, FieldSelector.ACTIVE_SELECTOR_M, IdentityFunction.ACTIVE_LAMBDA_0)
                accumulator.accumulate(com.google.firebase.components.i.p(activeId4, FieldLens(20, FieldSelector.ACTIVE_TAG_SELECTOR, StateCopyFunction.SET_SELECTION_SHEET_STATE)), selection)
                val config4 = com.google.firebase.components.i.p(activeId4, FieldLens(20, FieldSelector.SCHEDULE_SELECTOR, StateCopyFunction.SET_SCHEDULE))
                accumulator.accumulate(config4, schedule)
                val flag = com.google.firebase.components.i.p(activeId4, FieldLens(20, FieldSelector.ACTIVE_FLAG_SELECTOR, StateCopyFunction.SET_DATE_PICKER_SHOWING))
                // Writing false under the showing flag is the only difference from the other
                // kinds.
                accumulator.accumulate(flag, false)
            }
        }
    }
}
