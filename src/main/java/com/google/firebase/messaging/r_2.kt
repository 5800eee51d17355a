package com.google.firebase.messaging

import app.geo.PrivacyLevel
import app.util.decodeBitmap
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization
import ui.community.CommunityUiData

/**
 * A merged helper bag that the project's files call as `r_2.X(...)` (no source of it is in the tree). The members
 * the callers use whose work can be told from them.
 */
@Suppress("ClassName")
object r_2 {

    /** The ticket authorizations of the booking's PriveRex product, or null when it has none. */
    @JvmStatic
    fun O(bookingData: BookingData?): List<PriveRexTicketAuthorization>? =
        bookingData?.booking?.priveRex?.ticketDetails?.authorizations

    /**
     * A ride-sharing community as a selectable community of the ride forms: not selected, private (the communities the
     * user shares rides in are its private groups; the forms add the public option themselves), with its reward and
     * [term], what the community calls its points (read from the user's connection to it).
     */
    @JvmStatic
    fun h0(community: Community, term: String?): CommunityUiData =
        CommunityUiData(community.id, community.name, PrivacyLevel.PRIVATE, community.icon.decodeBitmap(), false, community.reward, term)
}
