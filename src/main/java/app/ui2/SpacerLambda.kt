/*
 * Replays one of two composables that take only a Float size, choosing by kind when invoked with a
 * composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.ui.compose5.ComposeHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class SpacerLambda(
    private val size: Float,
    private val changed: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // Kind 0 draws Separator and any other value uses tintedIcon. Both force bit 0 of changed.
        when (this.kind) {
            0 -> Separator(size, composer, updateChangedFlags(changed or 1))
            else ->
                ComposeHelpers.tintedIcon(size, composer, updateChangedFlags(changed or 1))
        }
    }
}
