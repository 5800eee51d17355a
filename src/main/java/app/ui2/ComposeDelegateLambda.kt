/*
 * Stored-argument callback that calls one of seven composables chosen by kind, passing the stored
 * color and changed flags; the Int received at call time is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ComposeDelegateLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val color: Long,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // changed or 1 sets bit 0, so changed = 4 becomes 5 before updateChangedFlags adjusts
            // it for the callee.
            0 -> LoadingIndicator(color, composer, updateChangedFlags(changed or 1))
            1 -> rh.a_2.g(color, composer, updateChangedFlags(changed or 1))
            2 -> t3.d_2.l(color, composer, updateChangedFlags(changed or 1))
            3 -> y.c_2.E(color, composer, updateChangedFlags(changed or 1))
            4 -> om.d_2.s(color, composer, updateChangedFlags(changed or 1))
            5 -> f1.c_2.s(color, composer, updateChangedFlags(changed or 1))
            else -> f1.c_2.t(color, composer, updateChangedFlags(changed or 1))
        }
    }
}
