/*
 * Suspending action that passes the stored timeout to settle on the state holder; it does not use
 * the scope.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class ChipDelayAction(
    val timeout: Float,
    val stateHolder: BookingState2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        stateHolder.settle(timeout)
    }
}
