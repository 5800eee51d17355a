/*
 * Immutable screen state, updated by copying with the changed fields.
 */
package app.media

import app.ui.model.FeedbackSubmissionFile

data class ExpenseSubmissionViewState(
    val isSending: Boolean = false,
    val noteInput: String? = null,
    val fileToSubmit: FeedbackSubmissionFile? = null,
    val submissionSuccess: Boolean = false
)
