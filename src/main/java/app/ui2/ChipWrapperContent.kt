/*
 * Restart lambda that calls LabeledButton for kind 0 and LabeledChip for any other kind, passing
 * the stored arguments and flags recomputed through updateChangedFlags.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import controls.LabeledChip

class ChipWrapperContent(
    val flags: Int,
    val kind: Int,
    val label: String,
    val onClick: Function0<Unit>?,
    val content: Function2<Composer, Int, Unit>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        // The low bit is set before updateChangedFlags, whatever the stored flags are.
        val i = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> {
                LabeledButton(onClick, label, content, composer, i)
            }

            else -> {
                // Here content must be a ComposableLambda or null, or the cast throws.
                LabeledChip(onClick, label, content as ComposableLambda?, composer, i)
            }
        }
    }
}
