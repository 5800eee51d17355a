/*
 * Forwards each update from the view model's state holder into a UiStateCollector bound to that
 * view model, suspending until the flow ends or the coroutine is cancelled.
 */
package app.nearbylist

import app.collect.UiStateCollector
import kotlinx.coroutines.CoroutineScope

class CollectStateCoroutine(
    val viewModel: NearbyListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updates = viewModel.stateHolder.updates
        val collector = UiStateCollector(viewModel, 18)
        updates.collect(collector)
    }
}
