/*
 * Keeps join-communities state in a StateFlow that starts pre-loading and is filled by
 * CommunitiesLoader, launched in viewModelScope on creation and on each refresh.
 */
package app.communities.join

import androidx.lifecycle.viewModelScope
import app.billing.result.CommunityConnectionsProvider
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class JoinCommunitiesViewModel(
    internal val communityConnectionsProvider: CommunityConnectionsProvider
): BaseViewModel() {
    /**
     * Internal and mutable so CommunitiesLoader can write it; the UI observes state.
     */
    internal val mutableState = MutableStateFlow<CommunitiesState>(value = AppStateProvider.preLoading)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            CommunitiesLoader(viewModel = this@JoinCommunitiesViewModel).load()
        }
    }

    fun refresh() {
        val currentState = mutableState.value
        // Keeps the current communities so the list stays visible while reloading.
        val nextState = UserRefresh(communities = currentState.communities)
        mutableState.value = nextState
        viewModelScope.launch {
            CommunitiesLoader(viewModel = this@JoinCommunitiesViewModel).load()
        }
    }

}
