/*
 * Replays a call with the stored modifier, content and flags: to ContentColumn for kind 0, or to
 * h0_2.b for any other kind. Only changed goes through updateChangedFlags, with bit 0 set, and
 * flags is forwarded as stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class SwitchableContentLambda(
    @JvmField val modifier: O0.p_2,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                ContentColumn(modifier, content, composer, changedFlags, flags)
            }
            else -> {
                val changedFlags = updateChangedFlags(changed or 1)
                l1.h0_2.b(modifier, content, composer, changedFlags, flags)
            }
        }
    }
}
