/*
 * Suspending block that calls onRefresh once per item of the view model's refresh flow, ignoring
 * the value, until the flow ends or is cancelled.
 */
package app.ui7

import app.ui.handlers.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObserveStateCoroutine(
    private val viewModel: ConnectionViewModel,
    private val onRefresh: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshEventsFlow.collect { onRefresh() }
    }
}
