package app.communities

import com.quavatra.biz.api.msc.model.CommunityConnectionState

/**
 * Collects the connections that are in the [CommunityConnectionState.CONNECTED] state.
 */
class ConnectedStateJob(
    private val viewModel: CommunityViewModel,
) {
    /**
     * Suspends until the filtered flow completes or the calling coroutine is cancelled.
     */
    suspend fun load() {
        viewModel.communityConnectionsProvider.filterCommunities(listOf(CommunityConnectionState.CONNECTED))
            .collect { communities ->
                // The provider exposes no cached CommunityConnectionsResult, so the join flag is false.
                viewModel.communitiesState.value = Loaded(communities, false)
            }
    }
}
