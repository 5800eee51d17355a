package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import settings.NotificationSettingsProvider
import ui.state.BaseViewModel

class SearchAgentsViewModel(
    val rideSharingProvider: RideSharingProvider,
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val settingsProvider: NotificationSettingsProvider,
) : BaseViewModel() {
    /**
     * Starts as LoadingViewState. The loader and toggler write this flow; the screen reads the
     * read-only viewState.
     */
    val viewStateFlow: MutableStateFlow<ParkingUiState> = MutableStateFlow(LoadingViewState)
    val viewState = viewStateFlow.asStateFlow()

    /**
     * Shows the latest search agents and their notification preference (SearchAgentsLoader calls this whenever the
     * communities or the agents change); a missing agents result leaves both empty.
     */
    fun refreshLoadedState(results: Pair<List<Community>, RideSharingSearchAgentsResult?>) {
        val agentsResult = results.second
        viewStateFlow.value = LoadedViewState(
            agentsResult?.agents, agentsResult?.notification, (viewStateFlow.value as? LoadedViewState)?.expandedIds.orEmpty()
        )
    }

    /** Shows or hides the agent's details; ignored until the agents are loaded and while a refresh is shown. */
    fun toggleExpandedState(identifier: String) {
        val state = viewStateFlow.value as? LoadedViewState ?: return
        val ids = state.expandedIds
        viewStateFlow.value = state.copy(expandedIds = if (identifier in ids) ids - identifier else ids + identifier)
    }

    /** Turns the search agents' push notification on or off. */
    fun toggleNotification(enabled: Boolean) {
        viewModelScope.launch { NotificationPreferenceToggler(this@SearchAgentsViewModel, enabled).run() }
    }

    /** Loads the agents again; the current ones stay shown, as refreshing, until the answer is in. */
    fun refresh() {
        val state = viewStateFlow.value
        val expandedIds = (state as? LoadedViewState)?.expandedIds.orEmpty()
        viewStateFlow.value = RefreshingViewState(state.agents, state.notification)
        viewModelScope.launch {
            refreshLoadedState(rideSharingCommunitiesProvider.getCommunities().orEmpty() to rideSharingProvider.getSearchAgents())
            (viewStateFlow.value as? LoadedViewState)?.let { viewStateFlow.value = it.copy(expandedIds = expandedIds) }
        }
    }
}
