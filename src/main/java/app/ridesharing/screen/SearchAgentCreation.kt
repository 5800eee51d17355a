/*
 * Builds one search-agent request for each trip option whose expanded flag is set and creates each
 * one through the repository. It reports success only when every creation succeeds, and with
 * nothing selected it navigates home instead.
 */
package app.ridesharing.screen

import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import app.ui.event.OpenScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.ridesharing.state.Consent
import ridestate.Loaded
import ridestate.SearchAgentsFailed
import ridestate.SearchAgentsSuccess

// Creates a search agent for every selected ride; without a selection it navigates home.
class SearchAgentCreation(
    private val viewModel: RecurringRideViewModel
) {

    suspend operator fun invoke(ctx: CoroutineScope) {
        // Marks loading only on a Loaded state, and other states stay as they are.
        viewModel.searchAgentsState.update { state ->
            if (state is Loaded) state.copy(isLoading = true) else state
        }
        val currentCommunityState = viewModel.communityState.value
        // Titles come from the Consent state's search agents, and the same list goes into every
        // request; any other state gives an empty list.
        val communityTitles = (currentCommunityState as? Consent)
            ?.searchAgents?.map { it.title } ?: emptyList()

        val selectedRides = viewModel.tripOptions.zip(viewModel.expandedFlags)
            .filter { (_, expanded) -> expanded }
            .map { (tripOption, _) -> tripOption }

        val agents = selectedRides.map { ride ->
            RideSharingSearchAgentCreate(
                ride.title,
                communityTitles,
                ride.destinationLocationId,
                5000.0,
                ride.originLocationId,
                5000.0
            )
        }

        if (agents.isEmpty()) {
            viewModel.postNavigation(OpenScreen(ScreenType.Home, true))
        } else {
            // Agents are created one after another in list order, and every one is attempted even
            // after a failure; a null result counts as a failure.
            val creationResults = agents.map { agent ->
                viewModel.rideSharingRepository.createSearchAgent(agent)
            }.map { it ?: false }
            if (creationResults.all { it }) {
                viewModel.searchAgentsState.value = SearchAgentsSuccess
            } else {
                viewModel.searchAgentsState.value = SearchAgentsFailed
            }
        }
    }
}
