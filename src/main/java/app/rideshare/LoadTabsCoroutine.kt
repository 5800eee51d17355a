/*
 * Collects the rides paging flow for one timeframe, cached in the view model's scope, into a
 * CommunitiesCollector. run suspends until the flow ends or the job launched by loadTabs is
 * cancelled.
 */
package app.rideshare

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.msc.service.TripTimeframe

internal class LoadTabsCoroutine(
    private val viewModel: app.rideshare.CommunitiesViewModel,
    private val timeframe: TripTimeframe,
) {
    suspend fun run() {
        viewModel.rideSharingProvider
            .getRidesPagingFlow(timeframe)
            .cachedIn(
                viewModel.viewModelScope,
            )
            .collect(
                CommunitiesCollector(viewModel),
            )
    }
}
