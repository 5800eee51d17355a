/*
 * Stores nineteen values and forwards all of them, with the composer, to io.sentry.config.a_2.i
 * when invoked. These are the title, three callbacks, two resource ids, two texts, five booleans,
 * a level and a composable content block, plus three flag words. The p2 handed to invoke is not
 * used; only the stored flag words reach the callee.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

internal class LargeParamsContentLambda(
    private val title: String,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit,
    private val iconRes: Int,
    private val labelRes: Int,
    private val subtitle: String,
    private val description: String,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit,
    private val visible: Boolean,
    private val level: Int,
    private val flagE: Boolean,
    private val flagF: Boolean,
    private val flagG: Boolean,
    private val content: ComposableLambda,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word gets or 1 before updateChangedFlags. The second goes through
        // updateChangedFlags unchanged, and the third is passed as stored.
        io.sentry.config.a_2.i(
            title,
            onBack,
            onAction,
            iconRes,
            labelRes,
            subtitle,
            description,
            selected,
            expanded,
            onDismiss,
            visible,
            level,
            flagE,
            flagF,
            flagG,
            content,
            p1,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            changedFlags3
        )
    }
}
