/*
 * Suspending call passing the pager state and state.j() minus one to h0.A_2.g.
 */
package app.trip2

import androidx.compose.foundation.pager.PagerState

class PreviousStopMover(
    val state: PagerState,
) {

    suspend fun move() {
        val previousIndex = state.j() - 1
        h0.A_2.g(state, previousIndex)
    }
}
