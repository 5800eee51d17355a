/*
 * Composes one layout node, measured by a column measure policy and padded by 8 on top and 6 on
 * the bottom. Its single child, drawn through o_2.a, gets a modifier built from the sizes 22 and
 * 4, a clip to RoundedCornerShape(10), which rounds each corner by 10 percent, and a color read
 * from a resource. The node is written by hand on the composer, in this order: the applier check,
 * the m or p0 branch, the Updater writes, the child, and then the s(true) call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.situations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import O2.N_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import layout.o_2
import kotlin.jvm.functions.Function3

object AnimatedVisibilityContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * scope and changed are not read, so the same node is emitted on every call.
     */
    override fun c(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier.a
        val paddedModifier = modifier.padding(0.0f, 8.0f, 0.0f, 6.0f, 5)
        val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
        val composerImpl = composer as B0.t_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = composer.materialize(paddedModifier)
        val nodeFactory = n1.j_2.b
        // Throws NullPointerException, after calling e_2.N, whenever composerImpl.a is not a
        // Applier<*>.
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.p0()
        }
        // The measure policy, local map and modifier are written through Updater after the m or p0
        // branch and before the child is composed.
        Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        // The hash goes through N_2.v only when composerImpl.O is true or when Q() no longer
        // equals the value read from P at the start.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, n1.j_2.d)
        // Small rounded handle bar
        o_2.a(
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.d_2.o(modifier, 22.0f, 4.0f).clip(RoundedCornerShape(10)),
                cl.g_2.D(2131035110, composer),
                RectangleShape
            ),
            composer,
            0
        )
        composerImpl.s(true)
    }
}
