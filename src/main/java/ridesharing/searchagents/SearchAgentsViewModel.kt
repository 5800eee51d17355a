package ridesharing.searchagents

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
}
