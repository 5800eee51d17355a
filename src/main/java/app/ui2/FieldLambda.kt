/*
 * Stores the arguments of ScreenComposables.setLoading and replays that call when invoked with a
 * composer. Bit 0 of the stored changed mask is set before updateChangedFlags, defaultFlags passes
 * through unchanged, and the flags argument of invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FieldLambda(
    @JvmField val enabled: Boolean,
    @JvmField val content: ((Composer, Int) -> Unit)?,
    @JvmField val text: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val label: String,
    @JvmField val selected: Boolean,
    @JvmField val color: Long,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        ScreenComposables.setLoading(
            enabled,
            content,
            text,
            onClick,
            label,
            selected,
            color,
            composer,
            updatedChanged,
            defaultFlags
        )
    }
}
