package app.ridesharing.search

import app.booking3.toGeoPoint
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

/**
 * Does nothing when agentId is set.
 */
private fun ApplySearchAgent(
        agentId: String?, resetSearch: Boolean?,
        activity: RideSharingProductListActivity,
        searchAgent: RideSharingSearchAgent?,
) {
    if (agentId == null) {
        // A null resetSearch counts as false.
        if (resetSearch == true) {
            activity.viewModel.search(true, reset = true)
        } else activity.viewModel.search(
                true,
                searchAgent?.origin?.coordinate?.toGeoPoint()?.toFormattedString(),
                searchAgent?.originRadius,
                searchAgent?.destination?.coordinate?.toGeoPoint()?.toFormattedString(),
                searchAgent?.destinationRadius,
                searchAgentId = searchAgent?.identifier
        )
    }
}
