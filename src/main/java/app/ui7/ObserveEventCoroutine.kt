/*
 * Suspending block that forwards each privacy-policy event from the view model to onEvent, until
 * the flow ends or its coroutine is cancelled.
 */
package app.ui7

import app.ui.handlers.ConnectionViewModel
import kotlinx.coroutines.CoroutineScope

internal class ObserveEventCoroutine(
    private val viewModel: ConnectionViewModel,
    private val onEvent: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.privacyPolicyEventsFlow.collect { onEvent(it) }
    }
}
