/*
 * Collects the ride-sharing selected-state flow without handling values, until its coroutine is
 * cancelled.
 */
package app.booking.viewmodel

import kotlinx.coroutines.flow.collect

class CollectStateJob(private val viewModel: EventsViewModel) {

    suspend fun run() {
        viewModel.rideSharingCommunitiesProvider.observeRideSharingSelectedState()
            .collect()
    }

}
