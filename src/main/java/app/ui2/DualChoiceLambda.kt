/*
 * Calls one of two composables with stored arguments, picked by kind. Kind 0 goes to
 * SecondaryButton with composable content and an optional composable label; any other kind goes to
 * r_2.J with a Function0 and an optional String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class DualChoiceLambda(
    @JvmField val enabled: Boolean,
    @JvmField val leadingContent: kotlin.Function<*>,
    @JvmField val label: Any?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                // The untyped fields are cast only at call time, so a value of the wrong type for
                // the chosen kind throws ClassCastException. A null label passes either nullable
                // cast.
                val changedFlags = updateChangedFlags(changed or 1)
                SecondaryButton(
                    enabled,
                    leadingContent as (Composer, Int) -> Unit,
                    label as ((Composer, Int) -> Unit)?,
                    composer,
                    changedFlags,
                    changed1,
                )
            }
            else -> {
                val changedFlags = updateChangedFlags(changed or 1)
                com.google.firebase.messaging.r_2.J(
                    enabled,
                    leadingContent as Function0<*>,
                    label as String?,
                    composer,
                    changedFlags,
                    changed1,
                )
            }
        }
    }
}
