package app.feedback2

import app.ui.model.FeedbackSubmissionFile

/**
 * What the feedback form holds: the contact fields of its header, the feedback categories ([sections]), the category
 * field ([contactInput]), the attached files, the user's contact fields ([contacts]: first name, last name, e-mail)
 * and the licence plate of a car damage report ([rego]).
 */
data class FeedbackContent(
    val header: List<FeedbackContact>,
    val sections: List<FormSection>,
    val contactInput: FeedbackContact,
    val attachments: List<FeedbackSubmissionFile>,
    val contacts: List<FeedbackContact>,
    val rego: String,
)

/** One field of the form: its [key] ("firstName", "lastName", "email", …), label, entered value and error flag. */
data class FeedbackContact(
    val key: String,
    val label: String,
    val value: String,
    val hasError: Boolean,
)

/** A feedback category the user can pick; [isContainerSection] marks the picked one. */
data class FormSection(
    val title: String,
    val type: FeedbackType,
    val isContainerSection: Boolean,
)
