/*
 * Writes a start-of-range selection into a SelectStartState through an accumulator. The index-15
 * filter, paired with SelectStartIdentity, is a shared prefix for four field writes.
 */
package app.booking

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import com.google.firebase.components.i
import java.time.LocalDateTime

class TimeRangeCopier(
    private val startTime: LocalDateTime?,
    private val endTime: LocalDateTime?,
    private val viewModel: BookingViewModel,
    private val wholeDay: Boolean,
    
) : (Accumulator<TimeSelectionState>) -> Any {
    override fun invoke(accumulator: Accumulator<TimeSelectionState>) {
        val chain = MultiTypeHandler(
            FieldSelector.SELECT_START_SHEET_SELECTOR,
            SelectStartIdentity,
            precedence = 20
        )
        // The writes run in order, so with a null endTime the start has already been accumulated
        // when endTime!! throws on the next line.
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_START_START_SELECTOR, StateCopyFunction.SET_SELECT_START_DATE_BOUND, precedence = 20)), startTime!!)
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_START_END_SELECTOR, StateCopyFunction.SET_SELECT_START_DATE, precedence = 20)), endTime!!)
        // The full slot list from the view model replaces the spinner items, and wholeDay goes
        // into the overlap flag below.
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_START_ITEMS_SELECTOR, StateCopyFunction.SET_SELECT_START_DATES, precedence = 20)), viewModel.allTimeSlots())
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_START_OVERLAP_SELECTOR, StateCopyFunction.SET_SELECT_START_ENABLED, precedence = 20)), wholeDay)
    }
}
