/*
 * Turns an integer mode and an untyped target into a parameterless callback. Each invoke casts atv
 * to the type its mode expects. A mode and target that do not match therefore throw
 * ClassCastException only when the callback runs, not when it is built. Depending on the mode, the
 * callback triggers back navigation on an activity or dispatcher, launches work in the target's
 * viewModelScope, or moves a state holder to a new state. The mode is fixed for each instance, and
 * any value outside 0 to 28 falls to the last branch.
 */
package app.trip.load

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.auth.RefreshJob
import app.auth.TimeoutJob
import app.auth.unauthenticated.*
import app.auth2.AwaitFirstEmission
import app.communities.CommunityViewModel
import app.location.map.LoadLocationsCoroutine
import app.location.map.LocationMarkerMapper
import app.nearbylist.NearbyListViewModel
import app.nearbylist.RefreshingState
import app.nearbylist.SearchCoroutine
import app.route.AddressLocationViewModel
import app.route.RouteLocationCoroutine
import app.ui.handlers.*
import app.ui8.*
import app.booking.actions.*
import forgotpassword.*
import kotlinx.coroutines.launch
import news.*
import points.transactions.PointsViewModel
import points.transactions.RefreshPointsCoroutine
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import com.quavatra.android.fluidhub.ui.feature.account.about.msp.AboutMspActivity
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity

class ActionModel(private val mode: Int, private val atv: Any) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = atv as TripViewModel
                // Reloads with false only when a trip is already set; selectTsp passes true for a
                // new selection.
                viewModel.trip?.let { viewModel.loadTrip(false, it) }
            }
            1 -> {
                val a = atv as ImageGalleryActivity
                a.onBackPressed()
            }
            2 -> {
                val viewModel = atv as AuthViewModel
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope, so the work is cancelled when the view model is
                    // cleared.
                    app.auth.RefreshJob()
                }
            }
            3 -> {
                val viewModel = atv as AuthViewModel
                viewModel.viewModelScope.launch {
                    app.auth.TimeoutJob()
                }
            }
            4 -> {
                val viewModel = atv as LocationMarkerMapper
                viewModel.viewModelScope.launch {
                    app.location.map.LoadLocationsCoroutine()
                }
            }
            5 -> {
                (atv as OnBackPressedDispatcher).onBackPressed()
            }
            6 -> {
                (atv as OnBackPressedDispatcher).onBackPressed()
            }
            7 -> {
                val a = atv as AboutMspActivity
                a.onBackPressed()
            }
            8 -> {
                // This is the app.auth2 view model, a different type from the app.auth one used by
                // modes 2 and 3.
                val viewModel = atv as app.auth2.AuthViewModel
                viewModel.viewModelScope.launch {
                    app.auth2.AwaitFirstEmission()
                }
            }
            9 -> {
                val viewModel = atv as app.auth2.AuthViewModel
                viewModel.refreshSession()
            }
            10 -> {
                val a = atv as NearbyListActivity
                a.onBackPressed()
            }
            11 -> {
                val viewModel = atv as NearbyListViewModel
                // Every field of the current state is copied, so the list keeps its items,
                // categories, selection, location, query and message while it shows as refreshing.
                viewModel.uiState.value = RefreshingState(
                    viewModel.uiState.value.items,
                    viewModel.uiState.value.categories,
                    viewModel.uiState.value.selectedCategory,
                    viewModel.uiState.value.location,
                    viewModel.uiState.value.query,
                    viewModel.uiState.value.message
                )
                // The search runs only when searchTerm is non-null; with null, only the switch to
                // RefreshingState happens here.
                viewModel.searchTerm?.let { term ->
                    viewModel.viewModelScope.launch {
                        app.nearbylist.SearchCoroutine(term)
                    }
                }
            }
            12 -> {
                val a = atv as CalroRenActivity
                a.onBackPressed()
            }
            13 -> {
                val viewModel = atv as CommunityViewModel
                viewModel.refresh()
            }
            14 -> {
                val a = atv as PointsTransactionsActivity
                a.onBackPressed()
            }
            15 -> {
                val viewModel = atv as PointsViewModel
                viewModel.selectedId?.let { id ->
                    viewModel.loadingState.value = true
                    viewModel.viewModelScope.launch {
                        points.transactions.RefreshPointsCoroutine(id)
                    }
                }
            }
            16 -> {
                val viewModel = atv as UnauthenticatedViewModel
                // The guest flag is stored before the launch; apply queues the write to disk
                // without waiting for it.
                viewModel.accountRepository.settings.preferences.edit()
                    .putBoolean("pref_guest_mode_enabled", true).apply()
                viewModel.viewModelScope.launch {
                    app.auth.unauthenticated.ApplicationStateSuspend()
                }
            }
            17 -> {
                val a = atv as LicensesActivity
                a.onBackPressed()
            }
            18 -> {
                val a = atv as NextEventsActivity
                // Closes the activity with finish instead of going through back handling.
                a.finish()
            }
            19 -> {
                val viewModel = atv as AddressLocationViewModel
                // favoriteId only gates the launch; its value is not passed to the coroutine.
                viewModel.favoriteId?.let {
                    viewModel.viewModelScope.launch {
                        app.route.RouteLocationCoroutine()
                    }
                }
            }
            20 -> {
                val viewModel = atv as NewsViewModel
                // Ignored while loading; otherwise it reselects the current title and subtitle,
                // which reruns the current category.
                if (viewModel.mutableState.value !is LoadingState) {
                    viewModel.selectCategory(
                        viewModel.mutableState.value.title,
                        viewModel.mutableState.value.subtitle
                    )
                }
            }
            21 -> {
                val viewModel = atv as ConnectionViewModel
                val currentState = viewModel.connectionState.value
                // Moves to the confirm-decline state and carries over community, consent, joining
                // and block-list values unchanged.
                viewModel.connectionState.value = ConfirmDeclineState(
                    community = currentState.community,
                    hasGivenConsent = currentState.hasGivenConsent,
                    onlyJoiningPossible = currentState.onlyJoiningPossible,
                    communityInBlockList = currentState.communityInBlockList
                )
            }
            22 -> {
                val viewModel = atv as ConnectionViewModel
                viewModel.connectionState.value.let {
                    // Success, idle and hidden-invitation states refresh the events; error and
                    // confirm-decline states go back to ActiveState with the same four fields; any
                    // other state is left alone.
                    if (it is AcceptedSuccessState || it == InvitationIdle) {
                        viewModel.viewModelScope.launch {
                            app.ui.handlers.RefreshEventCoroutine()
                        }
                    } else if (it is AcceptedErrorState || it is ConfirmDeclineState || it is DeclinedErrorState) {
                        viewModel.connectionState.value = ActiveState(
                            community = it.community,
                            hasGivenConsent = it.hasGivenConsent,
                            onlyJoiningPossible = it.onlyJoiningPossible,
                            communityInBlockList = it.communityInBlockList
                        )
                    } else if (it is HideInvitationSuccessState) {
                        viewModel.viewModelScope.launch {
                            app.ui.handlers.RefreshEventCoroutine()
                        }
                    }
                }
            }
            23 -> {
                val viewModel = atv as ConnectionViewModel
                val currentState = viewModel.connectionState.value
                // Community and its id must both be non-null, or nothing is launched.
                currentState.community?.let { community ->
                    community.id?.let { communityId ->
                        viewModel.viewModelScope.launch {
                            app.ui.handlers.LoadPrivacyStatusCoroutine(communityId)
                        }
                    }
                }
            }
            24 -> {
                val viewModel = atv as ConnectionViewModel
                val currentState = viewModel.connectionState.value
                // Same null guard as mode 23, but this one checks consent instead of privacy
                // status.
                currentState.community?.let { community ->
                    community.id?.let { communityId ->
                        viewModel.viewModelScope.launch {
                            app.ui.handlers.CheckConsentCoroutine(communityId)
                        }
                    }
                }
            }
            25 -> {
                val viewModel = atv as ForgotPasswordViewModel
                val currentState = viewModel.viewState.value
                // On the reset screen this sends the request; on the failed or success result
                // screens it launches SetFlagAction; other screen types do nothing.
                when (currentState.displayedScreenType) {
                    ForgotPasswordScreenType.RESET_PW -> {
                        viewModel.requestPasswordReset()
                    }
                    ForgotPasswordScreenType.PW_RESET_FAILED, ForgotPasswordScreenType.PW_RESET_SUCCESS -> {
                        viewModel.viewModelScope.launch {
                            forgotpassword.SetFlagAction()
                        }
                    }
                    else -> {
                    }
                }
            }
            26 -> {
                val viewModel = atv as ForgotPasswordViewModel
                // Unlike mode 25, this sends the reset request whatever screen is shown.
                viewModel.requestPasswordReset()
            }
            27 -> {
                val viewModel = atv as BookingProcessingViewModel
                viewModel.viewModelScope.launch {
                    booking.actions.HomeNavigationCoroutine()
                }
            }
            28 -> {
                val viewModel = atv as LocationSearchViewModel
                // Clears the search query by setting it to an empty string.
                viewModel.queryState.value = ""
            }
            else -> {
                // Reached for any mode other than 0 to 28, including negative values.
                val viewModel = atv as LocationSearchViewModel
                viewModel.viewModelScope.launch {
                    app.ui8.LocationSelectionCoroutine()
                }
            }
        }
    }
}
