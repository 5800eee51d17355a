/*
 * Reads one value from the state, chosen by variant, as a snapshotFlow source. Variant 0 returns
 * state.j(), variants 1 and 2 both return state.l(), and variant 3 returns state.s.o() or
 * state.j() depending on state.j.a(). Any other variant computes an index and passes it through
 * state.i.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trip2

import androidx.compose.foundation.pager.DefaultPositionThreshold

import androidx.compose.runtime.MutableFloatState
// Each variant reads a different value from the state.
internal class StopIndexProvider(
    val state: h0.A_2,
    val variant: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> return state.j()
            1 -> return state.l()
            2 -> return state.l()
            3 -> return if (state.j.a()) state.s.o() else state.j()
            else -> {
                val j = if (!state.j.a()) {
                    state.j()
                } else {
                    val r = state.r
                    // A -1 from r.o() falls through to the threshold test. With state.m() at 100
                    // and d0 giving 80, the bound is min(80, 50) / 100 = 0.5.
                    if (r.o() != -1) {
                        r.o()
                    } else if (Math.abs((state.c.d_3 as MutableFloatState).o()) >= Math.abs(
                            Math.min(state.p.d0(DefaultPositionThreshold), state.m() / 2.0f) / state.m(),
                        )
                    ) {
                        if (state.E.value as Boolean) {
                            state.d_3 + 1
                        } else {
                            state.d_3
                        }
                    } else {
                        state.j()
                    }
                }
                return state.i(j)
            }
        }
    }
}
