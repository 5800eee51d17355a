/*
 * Replays a stored call chosen by kind. Kind 0 casts enabled to O0.p_2 and subject to a
 * no-argument function for ActionTextRow; other kinds cast them to Int? and Function1 for d_2.c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class SwitchableLambda(
    @JvmField val enabled: Any?,
    @JvmField val checked: Boolean,
    @JvmField val changed: Boolean,
    @JvmField val subject: kotlin.Function<*>,
    @JvmField val action: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                // The Int action, not changed, is the value given bit 0 and passed through
                // updateChangedFlags; the Boolean changed goes through as an ordinary argument.
                val changedFlags = updateChangedFlags(action or 1)
                ActionTextRow(
                    enabled as O0.p_2,
                    checked,
                    changed,
                    subject as () -> Unit,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                val changedFlags = updateChangedFlags(action or 1)
                n6.d_2.c(enabled as Int?, checked, changed, subject as Function1<*, *>, composer, changedFlags)
            }
        }
    }
}
