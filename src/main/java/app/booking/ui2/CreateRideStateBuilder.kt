/*
 * Turns each emitted pair of communities and community connections into a fresh create-ride state
 * and stores it in viewModel.stateFlow. The community list starts with a public entry, followed by
 * one entry per community that carries the term from its matching connection and is marked
 * selected when its id is in visibilities. The terms of service URL comes from the TSP looked up
 * by the view model's spec id. Each emission replaces the whole state.
 */
package app.booking.ui2

import app.context.AppContextHolder
import app.geo.CommunityType
import app.geo.RouteSearchEndpoint
import app.tsp.getTsp
import com.quavatra.android.fluidhub.R
import app.payment4.TripType
import ui.community.CommunityUiData
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the initial create-ride state from the user's communities, their connections
 * and the terms of service of the TSP.
 */
class CreateRideStateBuilder(
    val viewModel: RideSharingViewModel,
    val visibilities: List<String>?,
    val origin: RouteSearchEndpoint?,
    val destination: RouteSearchEndpoint?,
    val message: String?,
) : FlowCollector<Pair<List<Community>?, CommunityConnectionsResult?>> {
    suspend fun buildState(value: Pair<List<Community>?, CommunityConnectionsResult?>) {
        val (communities, communityResult) = value
        // A null connections result counts as no connections, so every community then gets a null
        // term.
        val localCommunities: List<CommunityConnection> = communityResult?.communities ?: emptyList()
        // Public is selected when visibilities is null, empty or contains "public"; for
        // listOf("c1") it stays unselected.
        val isPublicSelected = visibilities.isNullOrEmpty() || (visibilities.contains("public"))
        val publicVisibility = CommunityUiData(
            "public",
            AppContextHolder.context.getString(R.string.social_community_filter_option_public),
            CommunityType.PUBLIC,
            null,
            isPublicSelected,
            null,
            null,
        )
        val sharedCommunities = buildList {
            // The public entry is added only when at least one community exists, so a null or
            // empty list leaves sharedCommunities empty.
            if (!communities.isNullOrEmpty()) {
                add(publicVisibility)
            }
            communities
                ?.map { community ->
                    val connection = localCommunities.firstOrNull { connection ->
                        connection.id == community.id
                    }
                    val term = connection?.points?.term
                    com.google.firebase.messaging.r_2.h0(community, term).let { visibility ->
                        if (visibilities?.contains(visibility.communityId) == true) {
                            visibility.copy(selected = true)
                        } else {
                            visibility
                        }
                    }
                }
                ?.let { filterCommunities ->
                    addAll(filterCommunities)
                }
        }
        // A missing TSP leaves termsOfServiceUrl null.
        val tsp: Tsp? = viewModel.tspProvider.getTsp(viewModel.tspSpecId)
        val termsOfServiceUrl = tsp?.termsOfServiceUrl
        val stateHolder = viewModel.stateFlow
        // Apart from the given origin, destination and message, every field starts from fixed
        // defaults such as a one-way private trip and empty lists, so earlier selections are
        // dropped.
        val state = CreateRideState(
            origin,
            destination,
            message,
            sharedCommunities,
            ArrayList(),
            TripType.ONE_WAY,
            TripClassification.PRIVATE,
            null,
            null,
            false,
            false,
            emptyList(),
            termsOfServiceUrl,
            false,
        )
        stateHolder.value = state
        return Unit
    }

    override suspend fun emit(value: Pair<List<Community>?, CommunityConnectionsResult?>) {
        buildState(value)
    }
}
