/*
 * Keeps the screen state current by pairing the latest communities with the latest agents result
 * and handing each pair to the view model.
 */
package ridesharing.searchagents

import kotlinx.coroutines.flow.combine

class SearchAgentsLoader(private val viewModel: SearchAgentsViewModel) {
    suspend fun load() {
        val communities = viewModel.rideSharingCommunitiesProvider.communityFlow()
        val searchAgents = viewModel.rideSharingProvider.searchAgentsFlow()
        combine(communities, searchAgents) { communityResult, agentsResult -> communityResult to agentsResult }
            .collect { viewModel.refreshLoadedState(it) }
    }
}
