package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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
        viewStateFlow.value = LoadedViewState(agentsResult?.agents, agentsResult?.notification)
    }
}
