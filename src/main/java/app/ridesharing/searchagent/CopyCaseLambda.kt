/*
 * Turns an InputValues snapshot into a one-argument callback that casts its argument to an
 * Accumulator and calls accumulate with i.p over a converter handler and a search-mode adapter,
 * both keyed 20, plus the snapshot.
 */
package app.ridesharing.searchagent

import app.dispatch7.DispatchAdapter
import app.adapter.MultiTypeHandler
import app.state.reduce.Accumulator

class CopyCaseLambda(val source: InputValues, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Every case, else included, runs the same copyInto, so caseId does not change the
        // outcome.
        when (caseId) {
            0 -> copyInto(p1)
            1 -> copyInto(p1)
            2 -> copyInto(p1)
            3 -> copyInto(p1)
            4 -> copyInto(p1)
            else -> copyInto(p1)
        }
    }

    private fun copyInto(p1: Any?) {
        // An argument of any other type, or null, fails this cast.
        val accumulator: Accumulator = p1 as Accumulator
        val multi: MultiTypeHandler = MultiTypeHandler(20, ProductSelectionViewState.CONVERTER, DefaultConverter)
        val zipped: DispatchAdapter = DispatchAdapter(20, ProductSelectionViewState.MODE, SearchMode.DEFAULT)
        accumulator.accumulate(com.google.firebase.components.i.p(multi, zipped), this.source)
    }
}
