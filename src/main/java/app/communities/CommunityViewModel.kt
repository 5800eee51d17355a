/*
 * Holds the community list as a paged state and exposes it, along with download and refresh
 * events, as read-only flows for the UI. Loading is delegated to a ConnectedStateJob built around
 * this view model, started once at creation and again on each refresh().
 */
package app.communities

import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import app.billing.result.CommunityConnectionsProvider
import app.model.UriData
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.biz.api.msc.model.CommunityConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class CommunityViewModel(
    val communityConnectionsProvider: CommunityConnectionsProvider,
    val tokenProvider: AuthGateway,
    val config: ConfigurationSchema
) : BaseViewModel() {

    /**
     * Starts in LoadingState.LOADING until the first load replaces it.
     */
    val communitiesState = MutableStateFlow<PagedState>(LoadingState.LOADING)
    val communitiesFlow = communitiesState.asStateFlow()
    val downloadRequests = MutableSharedFlow<UriData>()
    val downloadRequestFlow = downloadRequests.asSharedFlow()
    val userRefreshes = MutableSharedFlow<Boolean>()
    val userRefreshFlow = userRefreshes.asSharedFlow()
    val refreshRequests = MutableSharedFlow<Boolean>()
    val refreshRequestFlow = refreshRequests.asSharedFlow()

    init {
        viewModelScope.launch { ConnectedStateJob(this@CommunityViewModel).load() }
    }

    fun refresh() {
        // Keeps the current items and more-available flag, so the list stays visible while the
        // reload runs.
        communitiesState.value = UserRefresh(
            communitiesState.value.items as List<CommunityConnection>?, communitiesState.value.isMoreAvailable
        )
        viewModelScope.launch { ConnectedStateJob(this@CommunityViewModel).load() }
    }
}
