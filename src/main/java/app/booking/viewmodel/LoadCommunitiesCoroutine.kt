/*
 * Suspending block that collects the view model's event channel and calls onComplete once for each
 * item, ignoring the item's value.
 */
package app.booking.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadCommunitiesCoroutine (
    private val viewModel: EventsViewModel,
    private val onComplete: () -> Unit,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.eventChannel.collect {
            onComplete()
        }
    }
}
