package app.feedback

import app.feedback2.FeedbackContent

/**
 * The feedback form's state: its content and whether the personal-details card is expanded. [ActiveState] while the
 * user edits it, [SendingState] while it is submitted. (Source form of the compiled FeedbackForm.java.)
 */
abstract class FeedbackForm(
    open val data: FeedbackContent,
    open val isPersonalDetailsCardExpanded: Boolean,
)
