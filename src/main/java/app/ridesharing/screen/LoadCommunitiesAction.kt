/*
 * Loads communities, their connection terms and the terms of service URL, and writes them into the
 * UI state only while it is a Consent state. The community list and a matching all-false selection
 * list are stored on the view model first, so later actions can pair them by index.
 */
package app.ridesharing.screen

import com.google.firebase.messaging.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mapping.toCommunityItem
import rewards.toRewardUiModel
import app.ridesharing.state.Consent
import tsp.findTsp

// Loads the communities, their connection terms and the terms of service URL into the consent state.
class LoadCommunitiesAction(
    private val viewModel: RecurringRideViewModel
) {

    suspend operator fun invoke(ctx: CoroutineScope) {
        // A null result from the provider becomes an empty list, so every list derived from it
        // below is empty too.
        viewModel.communityItems = viewModel.rideSharingCommunitiesProvider.getCommunities() ?: emptyList()
        val rewards = viewModel.communityItems.map { community -> community.reward?.rideCreationPoints }
        viewModel.selectedCommunities = List(viewModel.communityItems.size) { false }

        // A community without a connection or without points gets a null term, and duplicate
        // connection ids keep the last connection.
        val terms = viewModel.communityConnectionsProvider.fetchCommunityConnections()?.communities
            ?.associate { connection -> connection.id to connection.points?.term }
            ?: emptyMap()
        val tspId = viewModel.rideSharingCommunitiesProvider.getCommunityId()
        val tos = viewModel.tspProvider.findTsp(tspId)?.termsOfServiceUrl
        // Any state other than Consent passes through unchanged.
        viewModel._uiState.update { state ->
            if (state is Consent) {
                state.copy(
                    viewModel.communityItems.map { community -> community.toCommunityItem(false) },
                    viewModel.communityItems.map { community ->
                        r_2.h0(community, terms[community.id]).toRewardUiModel(true)
                    },
                    tos,
                )
            } else {
                state
            }
        }
    }
}
