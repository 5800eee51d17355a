/*
 * In mode 0 it emits a box layout node by hand, filling the available size with horizontal
 * padding. Inside it goes one button from ComposeComponents.defaultTint, chosen by enabled. Any
 * other mode draws ComposeUtils.ActionRow with the same booleans. Fields change meaning by mode:
 * in mode 0 changedFlags goes to i.K to produce the button text and callback must be a () -> Unit.
 * Otherwise changedFlags is the flag word forced with or 1, and callback must accept one argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import B0.t_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.helpers2.ComposeUtils
import app.ui2.ComposeComponents
import com.google.firebase.components.i

internal class ToggleBoxContentLambda(
    private val mode: Int,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val active: Boolean,
    private val changedFlags: Int,
    private val callback: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (mode == 0) {
            // Drawing is replaced by a call to V() when p2 masked with 0xb equals 2 and G()
            // returns true.
            if ((p2 and 0xb) == 2 && (p1 as t_2).G()) {
                p1.V()
            } else {
                val companion = Modifier.a
                val padding = Modifier.fillMaxSize().padding(16f, 0.0F, 2)
                // Emits the layout node of the box that holds the button
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                val composerImpl = p1 as t_2
                // The key hash and the local map are read before the node is started, so the later
                // writes can compare and store them.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = p1.materialize(padding)
                val factory = n1.j_2.b
                // N() runs only when a is not a Applier<*>; the steps below run either way.
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                }
                // After g0(), m(factory) runs when O is true and p0() runs otherwise. The property
                // writes below follow in both cases.
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.p0()
                }
                // The measure policy, local map and materialized modifier are each written through
                // Updater.set with a setter taken from n1.j_2.
                Updater<ComposeUiNode>(p1).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(p1).set(localMap, n1.j_2.f)
                val setCompositeKeyHash = n1.j_2.j
                // The key hash is written only when O holds or Q() differs from the hash read
                // earlier. For example, an equal hash with O false skips the write.
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    O2.N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(materialized, n1.j_2.d)
                // fill is the full-width companion modifier combined with Alignment.e through
                // b_2.a.a; whichever button is drawn receives it.
                val fill = androidx.compose.foundation.layout.b_2.a.a(
                    companion.fillMaxWidth(1.0F),
                    Alignment.e
                )
                // The two branches open with different keys in c0, -1113558092 and -1113097649, so
                // the enabled and disabled buttons are never keyed alike. Each closes with
                // s(false) before the final s(true).
                if (enabled) {
                    composerImpl.c0(-1113558092)
                    // renderLabel gets checked as extra, active as key and callback as onClick,
                    // with 0x40000 and 0 as its flags.
                    ComposeComponents.defaultTint.renderLabel(
                        modifier = fill,
                        text = i.K(changedFlags, p1),
                        extra = checked,
                        key = active,
                        onClick = callback as () -> Unit,
                        composer = p1,
                        n = 0x40000,
                        n2 = 0
                    )
                    composerImpl.s(false)
                } else {
                    composerImpl.c0(-1113097649)
                    // renderButton instead gets callback as onCheckedChange. It passes onClick,
                    // onKeyPress and subtitle as null and backgroundColor as 0, with flags 0, 0x8
                    // and 0x1E4.
                    ComposeComponents.defaultTint.renderButton(
                        modifier = fill,
                        text = i.K(changedFlags, p1),
                        capturedView = false,
                        target = checked,
                        extra = active,
                        backgroundColor = 0L,
                        onClick = null,
                        onKeyPress = null,
                        subtitle = null,
                        onCheckedChange = callback as () -> Unit,
                        p12 = p1,
                        n = 0,
                        n2 = 0x8,
                        n3 = 0x1E4
                    )
                    composerImpl.s(false)
                }
                composerImpl.s(true)
            }
        } else {
            // Here callback is cast to a one-argument function, and only changedFlags, forced with
            // or 1, reaches ActionRow; the incoming p2 is not read.
            ComposeUtils.ActionRow(enabled, checked, active, callback as (Any?) -> Unit, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
