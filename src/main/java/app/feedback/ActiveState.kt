/*
 * Form state in which the feedback form can be edited; toString labels it Active and shows both
 * fields.
 */
package app.feedback

import app.feedback2.FeedbackContent

public data class ActiveState(
    override val data: FeedbackContent,
    override val isPersonalDetailsCardExpanded: Boolean,
) : FeedbackForm(data, isPersonalDetailsCardExpanded) {
    override fun toString(): String =
        "Active(data=$data, isPersonalDetailsCardExpanded=$isPersonalDetailsCardExpanded)"
}
