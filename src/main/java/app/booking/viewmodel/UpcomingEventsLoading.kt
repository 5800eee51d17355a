/*
 * Models the loading booking screen state with ten constructor values forwarded to BookingUiState
 * and openRidesharingTasks fixed at null. Its equals, hashCode and toString are written by hand
 * over the same eleven properties as the loaded state, so changes to the property set need all
 * three updated.
 */
package app.booking.viewmodel

/**
 * The second parent argument is a literal null and the rest follow a different order from these
 * parameters, so matching them by position is needed whenever either list changes.
 */
public final class UpcomingEventsLoading(
    override val upcomingEvents: UpcomingEventsState?,
    override val tspList: List<*>?,
    override val showRideSharingWidget: Boolean,
    override val showNextEventsWidget: Boolean,
    override val showBookings: Boolean,
    override val pendingRideSharingRequests: Int,
    override val alignFooterImageAtBottom: Boolean?,
    override val communityConnections: List<*>?,
    override val pendingCommunityRequests: List<*>?,
    override val showJoinCommunities: Boolean,
) : BookingUiState(
    upcomingEvents,
    null,
    tspList,
    showRideSharingWidget,
    pendingRideSharingRequests,
    showNextEventsWidget,
    showBookings,
    alignFooterImageAtBottom,
    communityConnections,
    pendingCommunityRequests,
    showJoinCommunities,
) {
    /**
     * Always null, so the openRidesharingTasks check in equals always passes between two loading
     * states and its hash step always adds 0.
     */
    override val openRidesharingTasks: List<*>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An UpcomingEventsLoaded with the same values is never equal to this state.
        if (other !is UpcomingEventsLoading) {
            return false
        }
        if (upcomingEvents != other.upcomingEvents) {
            return false
        }
        if (openRidesharingTasks != other.openRidesharingTasks) {
            return false
        }
        if (tspList != other.tspList) {
            return false
        }
        if (showRideSharingWidget != other.showRideSharingWidget) {
            return false
        }
        if (showNextEventsWidget != other.showNextEventsWidget) {
            return false
        }
        if (showBookings != other.showBookings) {
            return false
        }
        if (pendingRideSharingRequests != other.pendingRideSharingRequests) {
            return false
        }
        if (alignFooterImageAtBottom != other.alignFooterImageAtBottom) {
            return false
        }
        if (communityConnections != other.communityConnections) {
            return false
        }
        if (pendingCommunityRequests != other.pendingCommunityRequests) {
            return false
        }
        return showJoinCommunities == other.showJoinCommunities
    }

    override fun hashCode(): Int {
        // This hash is computed exactly as in the loaded state, so a loading and a loaded state
        // with the same values give the same number while equals still tells them apart.
        var result = upcomingEvents?.hashCode() ?: 0
        result = result * 31 + (openRidesharingTasks?.hashCode() ?: 0)
        result = result * 31 + (tspList?.hashCode() ?: 0)
        result = result * 31 + showRideSharingWidget.hashCode()
        result = result * 31 + showNextEventsWidget.hashCode()
        // isShowAllNextEventsButtonsVisible is always true
        result = result * 31 + true.hashCode()
        result = result * 31 + showBookings.hashCode()
        // The count enters as its raw Int value; for example 3 adds 3 after the previous result is
        // multiplied by 31.
        result = result * 31 + pendingRideSharingRequests
        result = result * 31 + (alignFooterImageAtBottom?.hashCode() ?: 0)
        result = result * 31 + (communityConnections?.hashCode() ?: 0)
        result = result * 31 + (pendingCommunityRequests?.hashCode() ?: 0)
        result = result * 31 + showJoinCommunities.hashCode()
        return result
    }

    override fun toString(): String {
        // Starts with Loading, not the class name.
        return "Loading(upcomingEvents=" + upcomingEvents + ", openRidesharingTasks=" + openRidesharingTasks + ", tspList=" + tspList + ", showRideSharingWidget=" + showRideSharingWidget + ", showNextEventsWidget=" + showNextEventsWidget + ", isShowAllNextEventsButtonsVisible=true, showBookings=" + showBookings + ", pendingRideSharingRequests=" + pendingRideSharingRequests + ", alignFooterImageAtBottom=" + alignFooterImageAtBottom + ", communityConnections=" + communityConnections + ", pendingCommunityRequests=" + pendingCommunityRequests + ", showJoinCommunities=" + showJoinCommunities + ")"
    }
}
