/*
 * Runs one pager action chosen by id, launching it in scope without waiting for it. Ids 0 and 1
 * return Unit and the others return whether a coroutine was launched, so the return type is Any.
 */
package app.trip2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

class StateActionInvoker(
    val state: PagerState,
    val scope: Wk.c_2,
    val id: Int,
) : () -> Any {

    /**
     * Builds the same object with scope and state given in the other order.
     */
    constructor(scope: Wk.c_2, state: PagerState, id: Int) : this(state, scope, id)

    override fun invoke(): Any {
        when (id) {
            0 -> {
                scope.launch { PreviousStopMover(state).move() }
                return Unit
            }
            1 -> {
                scope.launch { NextStopMover(state).move() }
                return Unit
            }
            // Ids 2 and 4 behave the same: they launch h0.o_2 only when state.b() is true.
            2 -> {
                val c = state
                val z: Boolean
                if (c.b()) {
                    scope.launch(block = h0.o_2(c, null))
                    z = true
                } else {
                    z = false
                }
                // True means the coroutine was launched, not that it finished.
                return z
            }
            // Id 3 launches h0.p_2 only when state.c() is true.
            3 -> {
                val c = state
                val z: Boolean
                if (c.c()) {
                    scope.launch(block = h0.p_2(c, null))
                    z = true
                } else {
                    z = false
                }
                return z
            }
            4 -> {
                val c = state
                val z: Boolean
                if (c.b()) {
                    scope.launch(block = h0.o_2(c, null))
                    z = true
                } else {
                    z = false
                }
                return z
            }
            else -> {
                // Any id outside 0 to 4, such as 7, takes the same path as id 3.
                val c = state
                val z: Boolean
                if (c.c()) {
                    scope.launch(block = h0.p_2(c, null))
                    z = true
                } else {
                    z = false
                }
                return z
            }
        }
    }
}
