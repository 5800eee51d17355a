package app.booking.viewmodel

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
import app.booking.detail.ActionDispatcher
import Vh.ContextWrapper2
import app.navigation.MainActivityEventHandler
import app.theme4.ThemedActivity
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
    // the O2.m_2 case the activity comes from LocalContext instead, unwrapping ContextWrapper2 one
    // level through baseContext; if neither check matches, nothing observes.
    when (viewModelStoreOwner) {
        is ThemedActivity -> viewModelStoreOwner.observeViewModel(viewModel)
        is LayoutFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is NavigatingFragment -> viewModelStoreOwner.observeViewModel(viewModel)
        is O2.m_2 -> when (val ownerContext = LocalContext.current) {
            is ContextWrapper2 -> (ownerContext.baseContext as? ThemedActivity)?.observeViewModel(viewModel)
            is ThemedActivity -> ownerContext.observeViewModel(viewModel)
        }
    }

    val homeState by viewModel.state.collectAsStateWithLifecycle()

    // The callback is rebuilt only when eventHandler changes, so recomposition keeps the same
    // instance.
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(eventHandler) { BookingFlowContentView.SettingsActivityResultCallback(eventHandler) }
    )

    OnResumeEffect(LifecycleResumeHandler(viewModel))

    // Restarts on every change of isRefreshing; the previous run is cancelled first.
    LaunchedEffect(isRefreshing) { if (isRefreshing) viewModel.refresh(false) }

    // Keyed on Unit: these start once when HomeScreen enters composition and are cancelled when it
    // leaves, not on recomposition.
    LaunchedEffect(Unit) { LoadCommunitiesCoroutine(viewModel, onRefreshComplete)(this) }

    LaunchedEffect(Unit) { SendCommunityActionCoroutine(viewModel, onSendAction)(this) }

    // Callbacks remembered on onSendAction keep stable instances across recompositions until the
    // dispatcher changes.
    CommunityScreen(
        modifier = modifier,
        homeState = homeState,
        onTryAgain = viewModel::refresh,
        onSendAction = onSendAction,
        onMapItemClick = remember(onSendAction) { BookingFlowContentView.TspActionCallback(onSendAction) },
        onCreateSeries = BookingFlowContentView.SheetItemActionCallback(onSendAction, settingsLauncher = settingsLauncher),
        onNavigateToUpcomingEvents = remember(onSendAction) { BookingFlowContentView.NavigateToUpcomingEventsCallback(onSendAction) },
        onNavigateToOffers = remember(onSendAction) { BookingFlowContentView.NavigateToOffersCallback(onSendAction) },
        onOfferClick = remember(onSendAction) { BookingFlowContentView.RideSharingOfferCallback(onSendAction) },
        onOpenCommunityDetails = remember(onSendAction) { BookingFlowContentView.IIntegerActionCallback(onSendAction) },
        onSharedResourcesClick = viewModel::handleSharedResourcesClick,
        onOpenWallet = remember(onSendAction) { BookingFlowContentView.NavigateToWalletCallback(onSendAction) },
        onNavigateToSharedResources = remember(onSendAction) { BookingFlowContentView.NavigateToSharedResourcesCallback(onSendAction) },
        onJoinCommunitiesClick = remember(onSendAction) { BookingFlowContentView.NavigateToCommunitiesCallback(onSendAction) },
        onLearnMore = remember(onSendAction) { BookingFlowContentView.NavigateToLearMoreCallback(onSendAction) },
        onNavigateToPendingRequests = remember(onSendAction) { BookingFlowContentView.NavigateToPendingRequestsCallback(onSendAction) },
        onExploreCredits = remember(onSendAction) { BookingFlowContentView.ExploreCreditsCallback(onSendAction) }
    )
}
