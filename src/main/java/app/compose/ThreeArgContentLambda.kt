/*
 * Used as a three-argument composable body that receives padding values, a composer and flags; it
 * draws ComponentsKt.Header. The top bar is always a SwitchedComposableLambda over the title,
 * subtitle, both ids and content. A ToggleBoxContentLambda in mode 0 is added as a second slot
 * only when showSecondary is true. The PaddingValues argument is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import B0.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.compose.SwitchedComposableLambda
import app.ui2.ComponentsKt
import androidx.compose.foundation.layout.PaddingValues
import functions.TripleArgFunction
import androidx.compose.runtime.internal.composableLambda

internal class ThreeArgContentLambda(
    private val enabled: Boolean,
    private val showSecondary: Boolean,
    private val title: String,
    private val subtitle: String,
    private val firstId: Int,
    private val secondId: Int,
    private val content: ComposableLambda,
    private val toggle: Boolean,
    private val count: Int,
    private val isEnabled: Boolean,
    private val hidden: Boolean,
    private val onClick: () -> Unit
) : TripleArgFunction<PaddingValues, Composer, Int, Unit> {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // The body is bypassed through app.input.V() only when p3 masked with 0x51 equals 16 and
        // the composer reports skipping.
        if ((p3 and 0x51) == 16 && (p2 as t_2).skipping) {
            app.input.V()
        } else {
            val topBar = composableLambda(p2, -178588555, true, SwitchedComposableLambda(title, subtitle, firstId, secondId, content))
            val composerImpl = p2 as t_2
            // The optional toggle is built inside its own replace group so that its presence or
            // absence, decided by showSecondary, is tracked apart from the rest of the body.
            composerImpl.startReplaceGroup(-1408790938)
            val toggle = if (showSecondary) {
                // The local toggle shadows the field, hence this.toggle. Argument mapping: enabled
                // gets this.toggle, checked gets isEnabled, active gets hidden, changedFlags gets
                // count, callback gets onClick.
                composableLambda(composerImpl, -2040709031, true, ToggleBoxContentLambda(0, this.toggle, isEnabled, hidden, count, onClick))
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            // With showSecondary false, Header receives null for the toggle slot. 48 and 0 are
            // passed as its flag arguments.
            ComponentsKt.Header(enabled, topBar, toggle, composerImpl, 48, 0)
        }
    }
}
