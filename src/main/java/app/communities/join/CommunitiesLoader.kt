/*
 * Fetches communities via the view model's provider and publishes them as its Loaded state.
 */
package app.communities.join

internal class CommunitiesLoader(private val viewModel: JoinCommunitiesViewModel) {

    suspend fun load() {
        val connections = viewModel.communityConnectionsProvider.fetchCommunities()
        viewModel.mutableState.value = Loaded(communities = connections)
    }

}
