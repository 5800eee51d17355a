/*
 * Feeds each paging snapshot of rides into CommunitiesViewModel's state flows. emit passes the
 * snapshot to refreshCommunities. That method stores it, rebuilds the recurring-ride cards and
 * then replaces the tab state with a LoadedState.
 */
package app.rideshare

import androidx.paging.PagingData
import app.geo.PrivacyLevel
import com.google.android.gms.common.api.internal.q_2
import kotlinx.coroutines.flow.FlowCollector

internal class CommunitiesCollector(
    private val viewModel: app.rideshare.CommunitiesViewModel,
) : FlowCollector<PagingData<*>> {
    override suspend fun emit(value: PagingData<*>) {
        viewModel.refreshCommunities(value)
    }

    /**
     * Declared as a member extension, so it can only be called where a CommunitiesCollector is in
     * scope, and it writes the view model's internal flows directly.
     */
    suspend fun app.rideshare.CommunitiesViewModel.refreshCommunities(
        accountState: PagingData<*>,
    ) {
        _communities.value = accountState

        _selectedCommunities.value =
            rideSharingProvider
                .getRecurringRides()
                .map { rideSharingRecurringRideBase ->
                    rideToCommunityMapper.map(rideSharingRecurringRideBase)
                }

        // Tab state is read before the communities are loaded
        val tabs = _tabs.value.tabs
        val selectedTabIndex = _tabs.value.selectedTabIndex
        // Keeps the previous index and tabs. A null from getCommunities leaves communities null;
        // otherwise each item goes through q_2.R with PrivacyLevel.PRIVATE.
        _tabs.value =
            LoadedState(
                selectedTabIndex,
                tabs,
                rideSharingCommunitiesProvider.getCommunities()
                    ?.let { list ->
                        list.map { community ->
                            q_2.R(
                                community,
                                PrivacyLevel.PRIVATE,
                            )
                        }
                    },
            )
    }
}
