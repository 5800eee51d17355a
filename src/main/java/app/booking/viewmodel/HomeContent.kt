/*
 * Draws the home screen body as a composable function object that takes the outer padding and
 * reads one BookingUiState captured at construction. The section stack renders only for
 * UpcomingEventsLoaded or UpcomingEventsLoading states, and never for the two EMPTY instances.
 * Inside that stack, boolean flags on the state decide which sections appear, in a fixed vertical
 * order, and each section gets the matching constructor callback. A separate placeholder box is
 * drawn on top only while the state is InitiallyLoadingState.EMPTY.
 */
package app.booking.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.about.msp.ViewModelCallback
import app.availability3.ComposeScreens
import app.booking.detail.ActionDispatcher
import androidx.compose.runtime.MutableState
import app.favorites.map.SheetActionInvoker
import app.rewards.points.CommunityScreen
import app.startup.ScreenComposables
import app.ui.helpers.AppHelpers
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.material.MaterialTheme

/**
 * Home screen content
 * Renders the home screen sections that apply to the current state
 */
class HomeContent(
    private val state: BookingUiState,
    private val onRetry: SheetActionInvoker,
    private val onInvitationsClick: () -> Unit,
    private val onConnectionRequestClick: ActionDispatcher,
    private val onCreateEventClick: () -> Unit,
    private val onJoinEventClick: () -> Unit,
    private val onRequestRideClick: () -> Unit,
    private val onShowAllEventsClick: () -> Unit,
    private val onPendingRequestsClick: (Any?) -> Unit,
    private val onEventCardClick: ViewModelCallback,
    private val onOfferedRidesClick: (Any?) -> Unit,
    private val onLiquidGlassRelatedPagesChange: (Any?) -> Unit,
    private val onShowJoinCommunitiesChange: () -> Unit,
    private val updateDisplayMode: (Any?) -> Unit,
    private val onPaddingChange: (Any?) -> Unit,
    private val onWaitTimeToggle: MutableState<Dp>
) : @Composable (PaddingValues) -> Unit {
    /**
     * Because the class implements the composable function type, an instance can be passed
     * directly wherever a content lambda taking PaddingValues is expected.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Box children are layered, not stacked, so the loading placeholder drawn after the column
        // overlays it instead of being pushed below it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Padding comes after the background, so the colour fills the whole area, including
            // the padded region, while the sections stay inside it. Sections are 8 dp apart and
            // centred horizontally.
            Column(
                modifier = AppHelpers.applyScrollBehavior(
                    modifier = Modifier.fillMaxSize()
                        .background(MaterialTheme.colors.a(), RectangleShape)
                        .padding(paddingValues),
                    photoPickerLauncher = AppHelpers.rememberSavedObject()
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The EMPTY instances are excluded explicitly before the type check, so they never
                // show any section.
                if (state != InitialState.EMPTY &&
                    state != InitiallyLoadingState.EMPTY &&
                    (state is UpcomingEventsLoaded || state is UpcomingEventsLoading)
                ) {
                    // When isCanLoadMore is true, the error block and a retry sheet wired to
                    // onRetry appear. The same flag is passed negated as the notice's enabled
                    // value and also suppresses the feature chips further down.
                    if (state.isCanLoadMore) {
                        LoadErrorState()
                        ActionSupport.showSheet(
                            z = false,
                            callback = onRetry
                        )
                    }
                    if (state.isEnabled) {
                        // request may be null. In that case the show-all button flag is false and
                        // no event cards are listed.
                        val displayData = state.request
                        DisabledNotice(
                            isEnabled = !state.isCanLoadMore,
                            openPlaystoreAction = displayData != null && displayData.showAllEventsButton,
                            onConnectionRequestClick = onInvitationsClick
                        )
                        val eventCards = displayData?.nextEventCards
                        if (!eventCards.isNullOrEmpty()) {
                            CommunityList(
                                events = eventCards,
                                onConnectionRequestClick = onConnectionRequestClick
                            )
                        }
                    }
                    // This list appears only when primaryItems is non-null and non-empty. It goes
                    // to the same CommunityList composable and click dispatcher as the event cards
                    // above.
                    val items = state.primaryItems
                    if (!items.isNullOrEmpty()) {
                        EmptyState()
                        CommunityList(
                            events = items,
                            onConnectionRequestClick = onConnectionRequestClick
                        )
                    }
                    // Action buttons appear only while isLoading is true, and they receive the
                    // current page.
                    if (state.isLoading) {
                        ComposeScreens.ActionButtons(
                            page = state.page,
                            onMyEventsClick = onCreateEventClick,
                            onCreateEvent = onJoinEventClick,
                            onFindEvent = onRequestRideClick,
                            onJoinEvent = onShowAllEventsClick
                        )
                    }
                    // The negated AND means the community section shows when footerItems or
                    // extraItems has entries or the banner flag is set. For example, both lists
                    // empty with isShowBanner true still renders it.
                    if (!(state.footerItems.isNullOrEmpty() &&
                        state.extraItems.isNullOrEmpty() &&
                        !state.isShowBanner)
                    ) {
                        CommunityScreen.CommunityList(
                            state.extraItems,
                            onPendingRequestsClick,
                            onEventCardClick,
                            state.footerItems,
                            onOfferedRidesClick,
                            onLiquidGlassRelatedPagesChange,
                            state.isShowBanner,
                            onShowJoinCommunitiesChange,
                            updateDisplayMode
                        )
                    }
                    // Chips are always composed, but z is true only when none of isCanLoadMore,
                    // isEnabled or isLoading is set. Reading the MutableState value here makes
                    // this call recompose when that state changes.
                    FeatureChips(
                        z = !state.isCanLoadMore && !state.isEnabled && !state.isLoading,
                        data = state,
                        paddingValues = onWaitTimeToggle.value.a,
                        onClick = onPaddingChange
                    )
                    // When selected is exactly true, the spacer takes the remaining column height
                    // through weight, which pushes the logo to the bottom. Null or false gives a
                    // fixed top padding from a dimension resource instead.
                    Spacer(
                        modifier = if (state.selected == true)
                            Modifier.weight(1.0f)
                        else
                            Modifier.padding(
                                top = androidx.compose.ui.res.dimensionResource(
                                    2131099755
                                )
                            )
                    )
                    Logo(false)
                }
            }
            // Drawn after the column, so it covers the full width and 66% of the height over an
            // otherwise empty background.
            if (state == InitiallyLoadingState.EMPTY) {
                ScreenComposables.AlignedIconBox(Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.66f))
            }
        }
    }
}
