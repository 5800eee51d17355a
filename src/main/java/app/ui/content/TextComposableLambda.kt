/*
 * Defers one of three renderers that take a modifier and two strings: kind 0 calls
 * ActionSupport.show, kind 1 calls TwoLineLabel and any other kind calls renderLabeledValue.
 */
package app.ui.content

import app.compose.ui.Modifier2
import androidx.compose.runtime.Composer
import app.compose.runtime.ChangedFlags
import app.error.renderLabeledValue
import app.ui.screens.TwoLineLabel
import app.ui.actions.ActionSupport
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Fields are fixed at construction, so repeated invokes repeat the same call with the same
 * arguments.
 */
class TextComposableLambda(
    val modifier: Modifier2,
    val primaryText: String,
    val secondaryText: String,
    val changed: Int,
    val mask: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changedFlags argument is ignored; every branch passes the stored changed ORed with 1
     * through ChangedFlags.update and forwards mask unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> ActionSupport.show(
                modifier,
                primaryText,
                secondaryText,
                composer,
                ChangedFlags.update(changed or 1),
                mask
            )
            1 -> TwoLineLabel(
                modifier,
                primaryText,
                secondaryText,
                composer,
                ChangedFlags.update(changed or 1),
                mask
            )
            else -> renderLabeledValue(
                modifier,
                primaryText,
                secondaryText,
                composer,
                ChangedFlags.update(changed or 1),
                mask
            )
        }
    }
}
