/*
 * Casts the view model to ExpenseSubmissionViewModel; any other type throws ClassCastException.
 */
package app.media

import ui.state.BaseViewModel

class SubmissionViewModelAction : (BaseViewModel) -> Unit {
    override fun invoke(vm: BaseViewModel) {
        val submissionViewModel = vm as ExpenseSubmissionViewModel
    }
}
