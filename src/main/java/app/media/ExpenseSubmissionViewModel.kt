/*
 * Holds the state of the expense submission screen in a MutableStateFlow; attachFile replaces only
 * the file, keeping the other fields.
 */
package app.media

import app.billing.result.UserProvider
import app.ui.model.FeedbackSubmissionFile
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ExpenseSubmissionViewModel(val userProvider: UserProvider) : BaseViewModel() {
    val viewStateFlow = MutableStateFlow(ExpenseSubmissionViewState())
    val viewState get() = viewStateFlow.value

    fun attachFile(file: FeedbackSubmissionFile) {
        viewStateFlow.value = viewState.copy(fileToSubmit = file)
    }

    /**
     * This note is kept apart from viewState.noteInput, and SubmitExpenseAction reads both.
     */
    var note: String? = null
}
