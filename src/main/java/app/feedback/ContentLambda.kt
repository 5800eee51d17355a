/*
 * Holds the arguments of a FeedbackForm or AttachmentsSection call and repeats that call when
 * invoked. FeedbackComponents.FeedbackForm stores one with kind 0 on the object returned by w(),
 * so that form can be emitted again with the same modifier, callbacks, enabled flag, items and
 * onSelect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.feedback

import androidx.compose.runtime.Composer
import support.ActionSupport
import androidx.compose.runtime.updateChangedFlags

internal class ContentLambda(
    private val modifier: O0.p_2,
    private val onClickFirst: () -> Unit,
    private val onClickSecond: () -> Unit,
    private val enabled: Boolean,
    private val items: List<*>,
    private val onSelect: Function1<*, *>,
    private val flags: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Only p1 is read, and it must be a Composer or the cast throws. Kind 0 calls FeedbackForm and
     * any other kind calls AttachmentsSection, each with updateChangedFlags(flags or 1).
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (kind == 0) {
            FeedbackComponents.FeedbackForm(
                modifier = modifier,
                onClickFirst = onClickFirst,
                onClickSecond = onClickSecond,
                enabled = enabled,
                items = items,
                onSelect = onSelect,
                composer = p1 as Composer,
                changed = updateChangedFlags(flags or 1)
            )
        } else {
            ActionSupport.AttachmentsSection(
                modifier,
                onClickFirst,
                onClickSecond,
                enabled,
                items,
                onSelect,
                p1 as Composer,
                updateChangedFlags(flags or 1)
            )
        }
}
