/*
 * Holds the tab, paging and recurring-ride state for a communities screen as mutable flows that
 * are exposed read-only. loadTabs puts the tab state back into loading when needed and picks a
 * timeframe from the selected index. It then restarts a single LoadTabsCoroutine, whose collector
 * writes all three flows on each emission.
 */
package app.rideshare

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.msc.service.TripTimeframe
import app.recurring.ride.RecurringRideCardUi
import app.schedule.DayOfWeekFormatter
import app.schedule.EventTimeframe
import app.schedule.TabItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class CommunitiesViewModel(
    val rideSharingProvider: RideSharingProvider,
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val rideToCommunityMapper: DayOfWeekFormatter,
) : BaseViewModel() {
    /**
     * Starts in loading on index 0 with two tabs. loadTabs maps index 0 to UPCOMING and any other
     * index to PAST.
     */
    internal val _tabs =
        MutableStateFlow<ListPair>(
            LoadingState(
                0,
                listOf(
                    TabItem(EventTimeframe.UPCOMING, 2131888408),
                    TabItem(EventTimeframe.PAST, 2131888404),
                ),
            ),
        )
    val tabs: StateFlow<ListPair> = _tabs.asStateFlow()

    internal val _communities = MutableStateFlow<PagingData<*>>(PagingData.empty<Any>())
    val communities: StateFlow<PagingData<*>> =
        _communities.asStateFlow()

    internal val _selectedCommunities = MutableStateFlow<List<RecurringRideCardUi>>(emptyList())
    val selectedCommunities: StateFlow<List<RecurringRideCardUi>> =
        _selectedCommunities.asStateFlow()

    /**
     * Kept so that each loadTabs call cancels the previous collection before it starts another.
     */
    private var loadTabsJob: Job? = null

    fun loadTabs() {
        // Turns a LoadedState back into loading with the same index, which drops its communities.
        // After selectTab(1) the state is already loading, so nothing is reset and PAST is
        // requested.
        if (_tabs.value !is LoadingState) {
            selectTab(null)
        }
        val timeframe =
            when (_tabs.value.selectedTabIndex) {
                0 -> TripTimeframe.UPCOMING
                else -> TripTimeframe.PAST
            }
        loadTabsJob?.cancel()
        loadTabsJob = viewModelScope.launch {
            LoadTabsCoroutine(
                this@CommunitiesViewModel,
                timeframe,
            ).run()
        }
    }

    /**
     * Only changes the state: a null index keeps the current one, and loading starts only when
     * loadTabs is called.
     */
    fun selectTab(index: Int?) {
        _tabs.value = LoadingState(index ?: _tabs.value.selectedTabIndex, _tabs.value.tabs)
    }
}
