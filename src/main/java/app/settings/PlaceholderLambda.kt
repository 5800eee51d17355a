/*
 * Composable body with no captured state that draws the PlaceholderComponents placeholder, or
 * skips the group when nothing changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import B0.t_2
import androidx.compose.runtime.Composer
import app.ui.common.PlaceholderComponents
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as l_2

class PlaceholderLambda(arity: Int) : l_2<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed: let the composer skip this group
        if ((changed and 0xB) == 2 && (composer as t_2).skipping) {
            composer.V()
        } else {
            PlaceholderComponents.placeholder(
                null,
                composer,
                0,
            )
        }
    }

    companion object {
        /**
         * One shared instance is enough because the lambda holds no per-call state.
         */
        @JvmField
        val INSTANCE = PlaceholderLambda(2)
    }
}
