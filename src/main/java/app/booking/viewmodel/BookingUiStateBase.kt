package app.booking.viewmodel

/**
 * The home screen's state (EventsViewModel.uiState): the next events, the ride sharing offers, the bookable providers,
 * the widgets to show and the user's communities. Source form of BookingUiState.java (its decompiled form, whose
 * fields carry other names: request = upcomingEvents, primaryItems = openRidesharingTasks, secondaryItems = tspList,
 * loading = showRideSharingWidget, page = pendingRideSharingRequests, showBanner = showNextEventsWidget, enabled =
 * showBookings, selected = alignFooterImageAtBottom, extraItems = communityConnections, footerItems =
 * pendingCommunityRequests, canLoadMore = showJoinCommunities — the order UpcomingEventsLoaded/Loading pass them in):
 * the Kotlin states override its values, which a Java base can't offer.
 */
abstract class BookingUiState(
    open val upcomingEvents: UpcomingEventsState?,
    open val openRidesharingTasks: List<*>?,
    open val tspList: List<*>?,
    open val showRideSharingWidget: Boolean,
    open val pendingRideSharingRequests: Int,
    open val showNextEventsWidget: Boolean,
    open val showBookings: Boolean,
    open val alignFooterImageAtBottom: Boolean?,
    open val communityConnections: List<*>?,
    open val pendingCommunityRequests: List<*>?,
    open val showJoinCommunities: Boolean,
) {
    /**
     * The states' defaults form: each bit of [defaults] replaces its argument by its default (1 upcomingEvents, 4
     * tspList, 8 showRideSharingWidget, 16 pendingRideSharingRequests, 32 showNextEventsWidget, 128 showBookings,
     * 256 alignFooterImageAtBottom, 512 communityConnections, 1024 pendingCommunityRequests, 2048
     * showJoinCommunities; 4095 gives the empty state). [isShowAllNextEventsButtonsVisible] is not kept here and
     * openRidesharingTasks is null (UpcomingEventsLoaded holds both itself).
     */
    constructor(
        upcomingEvents: UpcomingEventsState?,
        tspList: ArrayList<*>?,
        showRideSharingWidget: Boolean,
        pendingRideSharingRequests: Int,
        showNextEventsWidget: Boolean,
        @Suppress("UNUSED_PARAMETER") isShowAllNextEventsButtonsVisible: Boolean,
        showBookings: Boolean,
        alignFooterImageAtBottom: Boolean?,
        communityConnections: ArrayList<*>?,
        pendingCommunityRequests: ArrayList<*>?,
        showJoinCommunities: Boolean,
        defaults: Int,
    ) : this(
        if (defaults and 1 != 0) null else upcomingEvents,
        null,
        if (defaults and 4 != 0) null else tspList,
        if (defaults and 8 != 0) false else showRideSharingWidget,
        if (defaults and 16 != 0) 0 else pendingRideSharingRequests,
        if (defaults and 32 != 0) false else showNextEventsWidget,
        if (defaults and 128 != 0) false else showBookings,
        if (defaults and 256 != 0) null else alignFooterImageAtBottom,
        if (defaults and 512 != 0) null else communityConnections,
        if (defaults and 1024 != 0) null else pendingCommunityRequests,
        if (defaults and 2048 != 0) false else showJoinCommunities,
    )
}
