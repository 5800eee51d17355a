/*
 * Models the loaded booking screen state: eleven constructor values, ten of them forwarded with
 * two fixed values to BookingUiState, and hand-written equals, hashCode and toString that all
 * cover the same eleven properties. A new property therefore has to be added to all three methods,
 * or equal states may hash or print differently.
 */
package app.booking.viewmodel

/**
 * The parent arguments are positional and follow a different order from these parameters;
 * openRidesharingTasks is not passed up, and the literals true and 2 are the same for every
 * instance, so reorder both lists together.
 */
public final class UpcomingEventsLoaded(
    override val upcomingEvents: UpcomingEventsState?,
    override val openRidesharingTasks: List<*>?,
    override val tspList: ArrayList<*>?,
    override val showRideSharingWidget: Boolean,
    override val showNextEventsWidget: Boolean,
    override val showBookings: Boolean,
    override val pendingRideSharingRequests: Int,
    override val alignFooterImageAtBottom: Boolean?,
    override val communityConnections: ArrayList<*>?,
    override val pendingCommunityRequests: ArrayList<*>?,
    override val showJoinCommunities: Boolean,
) : BookingUiState(
    upcomingEvents,
    tspList,
    showRideSharingWidget,
    pendingRideSharingRequests,
    showNextEventsWidget,
    true,
    showBookings,
    alignFooterImageAtBottom,
    communityConnections,
    pendingCommunityRequests,
    showJoinCommunities,
    2,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another UpcomingEventsLoaded can be equal, so a loading state holding identical
        // values still compares unequal.
        if (other !is UpcomingEventsLoaded) {
            return false
        }
        if (upcomingEvents != other.upcomingEvents) {
            return false
        }
        // Lists are compared element by element through their equals, so separate lists with equal
        // contents match, and null matches only null.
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
        // The hash starts from upcomingEvents, null giving 0, then each property is folded in as
        // result * 31 + hash; with upcomingEvents and openRidesharingTasks both null the value is
        // still 0 after two steps.
        var result = upcomingEvents?.hashCode() ?: 0
        result = result * 31 + (openRidesharingTasks?.hashCode() ?: 0)
        result = result * 31 + (tspList?.hashCode() ?: 0)
        result = result * 31 + showRideSharingWidget.hashCode()
        result = result * 31 + showNextEventsWidget.hashCode()
        // isShowAllNextEventsButtonsVisible is always true
        result = result * 31 + true.hashCode()
        result = result * 31 + showBookings.hashCode()
        result = result * 31 + pendingRideSharingRequests
        result = result * 31 + (alignFooterImageAtBottom?.hashCode() ?: 0)
        result = result * 31 + (communityConnections?.hashCode() ?: 0)
        result = result * 31 + (pendingCommunityRequests?.hashCode() ?: 0)
        result = result * 31 + showJoinCommunities.hashCode()
        return result
    }

    override fun toString(): String {
        // The prefix reads Loaded rather than the class name.
        return "Loaded(upcomingEvents=" + upcomingEvents + ", openRidesharingTasks=" + openRidesharingTasks + ", tspList=" + tspList + ", showRideSharingWidget=" + showRideSharingWidget + ", showNextEventsWidget=" + showNextEventsWidget + ", isShowAllNextEventsButtonsVisible=true, showBookings=" + showBookings + ", pendingRideSharingRequests=" + pendingRideSharingRequests + ", alignFooterImageAtBottom=" + alignFooterImageAtBottom + ", communityConnections=" + communityConnections + ", pendingCommunityRequests=" + pendingCommunityRequests + ", showJoinCommunities=" + showJoinCommunities + ")"
    }
}
