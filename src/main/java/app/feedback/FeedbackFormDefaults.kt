package app.feedback

import app.feedback2.FeedbackContact
import app.feedback2.FeedbackContent

/** The form before anything is loaded (FeedbackForm.java's default): editable, every list empty, card collapsed. */
internal object FeedbackFormDefaults {
    val initial: FeedbackForm = ActiveState(
        FeedbackContent(emptyList(), emptyList(), FeedbackContact("", "", "", false), emptyList(), emptyList(), ""),
        false,
    )
}
