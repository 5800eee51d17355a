/*
 * Passes the pager state and state.j() plus one to h0.A_2.g.
 */
package app.trip2

import androidx.compose.foundation.pager.PagerState

class NextStopMover(
    val state: PagerState,
) {

    suspend fun move() {
        val nextIndex = state.j() + 1
        h0.A_2.g(state, nextIndex)
    }
}
