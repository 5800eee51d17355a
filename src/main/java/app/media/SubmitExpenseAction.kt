/*
 * Sends the note and attached file through the owner's UserProvider, then writes the outcome back
 * to the owner's state flow.
 */
package app.media

import app.ui.model.FeedbackSubmissionFile
import app.util.lazy.ActionOptions
import kotlinx.coroutines.CoroutineScope

class SubmitExpenseAction(private val owner: ExpenseSubmissionViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val userProvider = owner.userProvider
        // Both !! need noteInput and fileToSubmit set beforehand, or NullPointerException.
        val note = owner.viewState.noteInput!!
        val file = owner.viewState.fileToSubmit!!
        val files = listOf<FeedbackSubmissionFile>(file)
        val userInput = owner.note ?: ""
        val encodedInput = mapOf("note" to note)
        val supported = userProvider.submitFeedback(userInput, encodedInput, files)
        // Sending always ends here; on failure a snackbar is posted too.
        owner.viewStateFlow.value = owner.viewState.copy(isSending = false, submissionSuccess = supported)
        if (!supported)
            owner.postSnackbar(ActionOptions())
    }
}
