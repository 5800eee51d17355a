@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.situations

import O0.m_2
import O2.N_2
import V0.M_2
import W.q_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import layout.o_2
import functions.l_2

object AnimatedVisibilityContent : l_2<q_2, Composer, Int, Unit> {

    override fun c(scope: q_2, composer: Composer, changed: Int) {
        val modifier = m_2.a
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8.0f, 0.0f, 6.0f, 5)
        val measurePolicy = columnMeasurePolicy(d0.j_2.c, O0.b_2.e0, composer, 0)
        // The cast throws ClassCastException for any Composer that is not a B0.t_2.
        val composerImpl = composer as B0.t_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materializedModifier = O0.a_2.d(paddedModifier, composer)
        val nodeFactory = n1.j_2.b
        // Throws NullPointerException, after calling e_2.N, whenever composerImpl.a is not a
        // B0.f_2.
        if (composerImpl.a !is B0.f_2) {
            B0.e_2.N()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.p0()
        }
        B0.e_2.a0(composer, measurePolicy, n1.j_2.g)
        B0.e_2.a0(composer, localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        // The key hash is written only when O is set or Q() differs from it, so an unchanged hash
        // is not written again.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        B0.e_2.a0(composer, materializedModifier, n1.j_2.d)
        // Small rounded handle bar
        o_2.a(
            androidx.compose.foundation.a_2.a(
                A.l_2.y(androidx.compose.foundation.layout.d_2.o(modifier, 22.0f, 4.0f), k0.f_2.b(10)),
                cl.g_2.D(2131035110, composer),
                M_2.a
            ),
            composer,
            0
        )
        composerImpl.s(true)
    }
}
