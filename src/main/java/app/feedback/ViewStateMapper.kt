/*
 * Function object whose kind picks one job. It reads the data or the expanded flag of an
 * ActiveState or SendingState, or it sorts a FeedbackForm into Right when it is the wanted state
 * and Left otherwise.
 */
package app.feedback

import app.ui.common.Left
import app.ui.common.Right
import ui.state.BaseViewModel

/**
 * Reads fields of the form states or matches a [FeedbackForm] against one state, depending on [kind].
 */
internal class ViewStateMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * A cast throws ClassCastException when p1 has another type. Any kind above 5 or below 0 only
     * checks that p1 is a FeedbackFormViewModel, then returns Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as ActiveState).data
            1 -> (p1 as ActiveState).isPersonalDetailsCardExpanded
            2 -> (p1 as SendingState).data
            3 -> (p1 as SendingState).isPersonalDetailsCardExpanded
            4 -> {
                p1 as FeedbackForm
                if (p1 is ActiveState) Right(p1) else Left(p1)
            }
            5 -> {
                p1 as FeedbackForm
                if (p1 is SendingState) Right(p1) else Left(p1)
            }
            else -> {
                val vm = p1 as BaseViewModel
                vm as FeedbackFormViewModel
                Unit
            }
        }

    companion object {
        val activeData = ViewStateMapper(0)
        val activeExpanded = ViewStateMapper(1)
        val sendingData = ViewStateMapper(2)
        val sendingExpanded = ViewStateMapper(3)
        val activeViewStateMapper = ViewStateMapper(4)
        val sendingViewStateMapper = ViewStateMapper(5)
    }
}
