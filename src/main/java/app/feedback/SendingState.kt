/*
 * Form state while a feedback send is under way; sendFeedback returns at once while the state is
 * this one.
 */
package app.feedback

import app.feedback2.FeedbackContent

public data class SendingState(
    override val data: FeedbackContent,
    override val isPersonalDetailsCardExpanded: Boolean,
) : FeedbackForm(data, isPersonalDetailsCardExpanded) {
    override fun toString(): String = "Sending(data=$data, isPersonalDetailsCardExpanded=$isPersonalDetailsCardExpanded)"
}
