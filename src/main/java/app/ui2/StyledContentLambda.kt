/*
 * Holds every argument of one TwoSlotColumn call and replays it whenever invoked, with the
 * composer supplied by the caller and the Int argument ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class StyledContentLambda(
    @JvmField val color: Long,
    @JvmField val variant: Int,
    @JvmField val size: Int,
    @JvmField val leadingContent: ComposableLambda,
    @JvmField val trailingContent: ComposableLambda,
    @JvmField val shapeFlags: Int,
    @JvmField val contentColor: Long,
    @JvmField val defaultBits: Int,
    @JvmField val mode: Int,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Only changed is adjusted: bit 0 is set and the result goes through updateChangedFlags,
        // while defaults and defaultBits reach TwoSlotColumn as stored.
        val changedFlags = updateChangedFlags(changed or 1)
        TwoSlotColumn(
            color,
            variant,
            size,
            leadingContent,
            trailingContent,
            shapeFlags,
            contentColor,
            defaultBits,
            mode,
            composer,
            changedFlags,
            defaults,
        )
    }
}
