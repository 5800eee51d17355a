/*
 * Starts a view-model search on the product list activity only when agentId is null; a non-null id
 * makes the call do nothing.
 */
package app.ridesharing.search

import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

internal fun ApplySearchAgent(
        agentId: String?, resetSearch: Boolean?,
        activity: RideSharingProductListActivity,
        searchAgent: RideSharingSearchAgent?,
) {
    if (agentId == null) {
        // Only an explicit true takes the reset path; false and null both search with the agent's
        // origin, destination, radii and identifier, each null when the agent is null.
        if (resetSearch == true) {
            activity.viewModel.search(true, isSearchActive = true)
        } else activity.viewModel.search(
                true,
                searchAgent?.origin?.coordinate?.let { with(RideSharingSearchViewModel) { it.formatCoordinate() } },
                searchAgent?.originRadius,
                searchAgent?.destination?.coordinate?.let { with(RideSharingSearchViewModel) { it.formatCoordinate() } },
                searchAgent?.destinationRadius,
                selectedAgentId = searchAgent?.identifier
        )
    }
}
