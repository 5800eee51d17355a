package app.booking.viewmodel

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.booking.detail.ActionDispatcher
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.navigation.MainActivityEventHandler
import app.booking3.SearchResultType
import app.booking3.getDirectBookMode
import app.geo.Endpoint
import app.ui.event.AddressSearchWithResult
import app.ui.event.ConnectionInvitation
import app.ui.event.NearbyList
import app.ui.event.RideSharingOffers
import app.ui.event.RideSharingProductList
import app.ui.event.RouteSearch
import app.ui.event.SearchAgentsList
import app.ui.event.TspDetails
import app.ui.event.UiEvent
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity
import screen.LayoutFragment
import screen.NavigatingFragment
import app.settings2.LifecycleEventEffect as OnResumeEffect

@Composable
internal fun HomeScreen(
    modifier: Modifier,
    isRefreshing: Boolean,
    onSendAction: ActionDispatcher,
    onRefreshComplete: () -> Unit,
    eventHandler: MainActivityEventHandler
) {
    // hiltViewModel is scoped to the current LocalViewModelStoreOwner, the same owner that is
    // checked below, so the observed instance is the one this screen renders.
    val viewModel: EventsViewModel = hiltViewModel()

    // Let the owning screen observe the view model
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Only these owner types get observeViewModel; any other owner is skipped without error. For
    // the NavBackStackEntry case the activity comes from LocalContext instead, unwrapping ViewComponentManager.FragmentContextWrapper one
    // level through baseContext; if neither check matches, nothing observes.
    when (viewModelStoreOwner) {
        is ThemedActivity -> viewModelStoreOwner.observeViewModel(viewModel)
        is LayoutFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is NavigatingFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is NavBackStackEntry -> when (val ownerContext = LocalContext.current) {
            is ViewComponentManager.FragmentContextWrapper -> (ownerContext.baseContext as? ThemedActivity)?.observeViewModel(viewModel)
            is ThemedActivity -> ownerContext.observeViewModel(viewModel)
        }
    }

    val homeState by viewModel.state.collectAsStateWithLifecycle()

    // The callback is rebuilt only when eventHandler changes, so recomposition keeps the same
    // instance.
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(eventHandler) { WhereToResultCallback(eventHandler) }
    )

    OnResumeEffect(LifecycleResumeHandler(viewModel))

    // Restarts on every change of isRefreshing; the previous run is cancelled first.
    LaunchedEffect(isRefreshing) { if (isRefreshing) viewModel.refresh(false) }

    // Keyed on Unit: these start once when HomeScreen enters composition and are cancelled when it
    // leaves, not on recomposition.
    LaunchedEffect(Unit) { LoadCommunitiesCoroutine(viewModel, onRefreshComplete)(this) }

    LaunchedEffect(Unit) { SendCommunityActionCoroutine(viewModel, onSendAction)(this) }

    // Each action sends its navigation event; actions no event exists for are not drawn (null). The join button, the
    // "show all" and the offer-ride events open their screens, which take no extras, directly (no navigation event names
    // them).
    val context = LocalContext.current
    CommunityScreen(
        modifier = modifier,
        viewState = homeState,
        onRefresh = viewModel::refresh,
        onAction = onSendAction,
        onTspClicked = { tsp -> tspEvent(tsp)?.let(onSendAction) },
        onEventClicked = { card -> card.bookingRef?.let(onSendAction) },
        // A ride is offered once or as a recurring ride: the ride-type choice opens the form.
        onCreateRideClicked = { context.startActivity(Intent(context, SelectRideTypeToCreateActivity::class.java)) },
        onMyRidesClicked = { onSendAction(RideSharingOffers()) },
        onCommunityFeatureClicked = { feature -> onSendAction(feature.event) },
        onCommunityRequestClicked = { community -> onSendAction(ConnectionInvitation(community.id, false)) },
        onCommunityClicked = null,
        onLockClicked = null,
        onJoinCommunitiesClicked = { context.startActivity(Intent(context, JoinCommunitiesActivity::class.java)) },
        onSearchAgentsClicked = { onSendAction(SearchAgentsList(false)) },
        onFindRidesClicked = { onSendAction(RideSharingProductList(null)) },
        onGalsaLiaClicked = null,
        onShowAllEventsClicked = { context.startActivity(Intent(context, NextEventsActivity::class.java)) },
        onWhereToClicked = { onSendAction(AddressSearchWithResult(launcher = settingsLauncher, searchType = Endpoint.DESTINATION)) },
    )
}

/**
 * A provider's event by its direct-book mode (the compiled home callback): its details, a route search with it, the
 * ride sharing products or its nearby list; none without a mode.
 */
private fun tspEvent(tsp: TspItem): UiEvent? = when (tsp.getDirectBookMode()) {
    SearchResultType.LIST_PRODUCT -> TspDetails(tsp)
    SearchResultType.ROUTE -> RouteSearch(tsp.id)
    SearchResultType.LIST_RIDE_SHARING -> RideSharingProductList(null)
    SearchResultType.LIST_NEARBY -> NearbyList(tsp.id, tsp.title)
    else -> null
}
