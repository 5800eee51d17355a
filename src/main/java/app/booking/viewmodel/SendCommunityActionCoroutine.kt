/*
 * Suspending block that collects the view model's eventSender and passes each ActionWrapper to
 * onAction in the order it arrives.
 */
package app.booking.viewmodel

import kotlinx.coroutines.CoroutineScope

class SendCommunityActionCoroutine (
    val viewModel: EventsViewModel,
    val onAction: (ActionWrapper) -> Unit,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.eventSender.collect {
            onAction(it)
        }
    }
}
