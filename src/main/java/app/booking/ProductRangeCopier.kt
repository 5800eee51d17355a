/*
 * Writes a new end-of-range selection into a SelectEndState through an accumulator. The index-14
 * filter, paired with SelectEndIdentity.INSTANCE, is a shared prefix, and each field write appends
 * one index-specific reader and copy function to it.
 */
package app.booking

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import com.google.firebase.components.i
import java.time.LocalDateTime

class ProductRangeCopier(
    private val startTime: LocalDateTime?,
    private val products: List<*>?,
    private val enabled: Boolean,
    private val resetEnd: Boolean,
   
) : (Accumulator<TimeSelectionState>) -> Any {
    override fun invoke(accumulator: Accumulator<TimeSelectionState>) {
        val chain = MultiTypeHandler(
            FieldSelector.SELECT_END_SHEET_SELECTOR,
            SelectEndIdentity.INSTANCE,
            precedence = 20
        )
        // startTime!! is evaluated before accumulate runs, so a null start throws before any field
        // is written; the start value goes into selectedEnd.
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_END_END_SELECTOR, StateCopyFunction.SET_SELECT_END_DATE, precedence = 20)), startTime!!)
        // Only the resetting variants mark the start date as set
        if (resetEnd) {
            accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_END_START_SET_SELECTOR, StateCopyFunction.SET_SELECT_END_CLEARED, precedence = 20)), true)
        }
        // products is passed on as it is, even when it is null.
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_END_ITEMS_SELECTOR, StateCopyFunction.SET_SELECT_END_DATES, precedence = 20)), products)
        accumulator.accumulate(i.p(chain, DispatchAdapter(FieldSelector.SELECT_END_OVERLAP_SELECTOR, StateCopyFunction.SET_SELECT_END_ENABLED, precedence = 20)), enabled)
    }
}
