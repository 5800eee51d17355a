/*
 * Combines the home-screen sources into one HomeCombinedData, filtering providers and community
 * connections and falling back to empty lists when offers or connections are missing.
 */
package app.booking.viewmodel

import app.booking3.BookingUtils.getDirectBookMode
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.EventsResult
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.Tsp

private fun HomeDataCombiner(
    tsp: List<Tsp>,
    communityEvents: EventsResult,
    rideSharingOffers: RideSharingOffersResult,
    communityConnectionsResult: CommunityConnectionsResult?
): HomeCombinedData {

    // Keeps pending requests plus promoted connectable communities; unlike the connected list,
    // this stays null when the result or its communities are null.
    val nearBy = communityConnectionsResult?.communities?.filter {
        it.state == CommunityConnectionState.REQUEST_PENDING ||
                (it.promoted == true && it.state == CommunityConnectionState.CONNECTABLE)
    }

    // Providers without a direct-book mode are dropped, and the connectable flag is true only when
    // the result exists and its flag is exactly true.
    return HomeCombinedData(
        tsp.filter { getDirectBookMode(it) != null },
        communityEvents,
        rideSharingOffers.offers ?: emptyList<Any>(),
        rideSharingOffers.numberOfPendingRequests,
        communityConnectionsResult?.communities?.filter { it.state == CommunityConnectionState.CONNECTED } ?: emptyList<Any>(),
        nearBy,
        communityConnectionsResult?.connectableCommunitiesAvailable == true
    )
}
