package app.booking.viewmodel

import com.quavatra.biz.api.msc.model.EventsResult

/**
 * Aggregated data for the home screen
 */
data class HomeCombinedData(
    val tspList: List<*>,
    val upcomingEvents: EventsResult,
    val ridesharingOffers: List<*>,
    val pendingRideSharingRequests: Int,
    val communityConnections: List<*>,
    val pendingCommunityRequests: List<*>?,
    val showJoinCommunities: Boolean
)
