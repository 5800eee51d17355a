package app.rideshare

import androidx.compose.ui.Modifier
import app.animation.ConfigBlock
import app.ridesharing2.ActionSheetHost
import app.ridesharing2.RideRole
import app.callback.SwitchLambda
import app.callbacks.FunctionAdapter
import androidx.navigation.NavBackStackEntry
import navigation.Dismissable
import navigation.GraphBuilder
import navigation.RouteNavigator
import app.shared.util.SharedHelpers
import app.startup.ScreenComposables
import viewmodel.LazyViewModel
import accept.RideSharingScreen
import decline.RideSharingContent
import app.ui.event.CreateRide
import app.ui.event.OpenProfile
import app.ui.event.SendSms
import app.ui.event.Start
import app.ui.helpers2.ComposeUtils
import app.ui.lifecycle2.NavigationRoute
import app.voucher.NavDestinationContent
import app.debug.NavigationDispatcher
import flows.collectState
import paging.collectItems
import insets.applyInsetsPadding
import insets.currentInsets
import insets.insetsPadding
import rideargs.ArgumentBuilders
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import java.io.Serializable
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * One class serves two roles, chosen by the constructor. Each field holds a different type per
 * role, so invoke casts according to graphType, and a mismatched entry throws ClassCastException.
 */
class RideOffersNavGraph : (Any) -> Unit {

    /** 0 = nav graph builder body; 1 = back stack callback that sets both flags and passes the entry on to the navigator. */
    private val graphType: Int
    /**
     * Role 0 stores the passenger id here, which may be null. Role 1 stores the
     * isRefreshedFromOpenRides flag.
     */
    private val passengerIdOrRefs: Serializable?
    private val activityOrRefs: Any
    /**
     * Role 0 stores the lazy view model here. Role 1 stores the Dismissable controller.
     */
    private val viewModelOrController: Any
    /**
     * Role 0 stores the RouteNavigator here. Role 1 stores the back stack deque.
     */
    private val navControllerOrStack: Any
    private val isRecurring: Boolean

    /**
     * This constructor builds role 0, so invoke then expects a GraphBuilder.
     */
    constructor(
        passengerId: String?,
        activity: RideSharingOffersActivity,
        viewModel: LazyViewModel<CommunitiesViewModel>,
        navController: RouteNavigator,
        isRecurring: Boolean
    ) {
        this.graphType = 0
        this.passengerIdOrRefs = passengerId
        this.activityOrRefs = activity
        this.viewModelOrController = viewModel
        this.navControllerOrStack = navController
        // Role 0 uses this only as the ride_details role fallback when no type argument arrives.
        this.isRecurring = isRecurring
    }

    /**
     * This constructor builds role 1, so invoke then expects a NavBackStackEntry.
     */
    constructor(
        isRefreshedFromOpenRides: Ref.BooleanRef,
        hasAppBeenLocked: Ref.BooleanRef,
        navController: Dismissable,
        isRecurring: Boolean,
        backstackEntryRef: ArrayDeque<Any>
    ) {
        this.graphType = 1
        this.passengerIdOrRefs = isRefreshedFromOpenRides
        this.activityOrRefs = hasAppBeenLocked
        this.viewModelOrController = navController
        this.isRecurring = isRecurring
        // The same deque instance is handed to popEntry on every call.
        this.navControllerOrStack = backstackEntryRef
    }

    override fun invoke(entry: Any) {
        when (graphType) {
            0 -> {
                // This cast may yield null; the value feeds the ride_details id argument below.
                val passengerId = passengerIdOrRefs as String?
                val viewModel = viewModelOrController as LazyViewModel<CommunitiesViewModel>
                val activity = activityOrRefs as RideSharingOffersActivity
                val navController = navControllerOrStack as RouteNavigator
                entry as GraphBuilder
                // Every navigator lambda below casts activity.navigator to NavigationDispatcher,
                // so any other navigator type throws when the action fires.
                ScreenComposables.addDestination(
                    entry,
                    "ride_list",
                    content = { _ ->
                        val tabsState = viewModel.value.tabs.collectState()
                        val communityState = viewModel.value.selectedCommunities.collectState()
                        val communities = viewModel.value.communities.collectItems()
                        val modifier =
                            Modifier.applyInsetsPadding(
                                currentInsets().contentInsets
                            )
                                .then(Modifier.fillMaxSize())
                        ComposeUtils.RideListScreen(
                            modifier,
                            tabsState.value,
                            communityState.value,
                            communities,
                            navigateStart = {
                                (activity.navigator as NavigationDispatcher).navigate(Start)
                            },
                            navigateCreateRide = {
                                (activity.navigator as NavigationDispatcher).navigate(
                                    CreateRide(
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            },
                            eventListener = NavigationRoute(
                                navController,
                                2
                            )::invoke,
                            updateTab = viewModel.value::updateTabIndex,
                            navigate = activity.navigator::navigateTo,
                            getRideSharingOffersList = viewModel.value::getRideSharingOffersList
                        )
                    }
                )
                // A missing type falls back to the recurring check below. A present type must
                // exactly name a RideRole constant, or valueOf throws IllegalArgumentException.
                ScreenComposables.addDestination(
                    entry,
                    "ride_details?id={id}&type={type}",
                    arguments = listOf(
                        SharedHelpers.buildNavArgument(
                            "id",
                            ConfigBlock(
                                passengerId,
                                1
                            )
                        ),
                        SharedHelpers.buildNavArgument(
                            "type",
                            ArgumentBuilders.rideDetailsType
                        )
                    ),
                    content = { navBackStackEntry ->
                        val rideId = navBackStackEntry.arguments
                            ?.getString("id")
                        val rideType = navBackStackEntry.arguments
                            ?.getString("type")
                        // Without a type argument the role depends on whether the ride is recurring.
                        val rideRole = rideType?.let { RideRole.valueOf(it) } ?: if (isRecurring) {
                            RideRole.DRIVER_RECURRING
                        } else {
                            RideRole.DRIVER
                        }

                        if (rideId == null) {
                            // Without an id there is no ride to show, so the destination closes
                            // itself instead of opening the sheet.
                            navController.dismiss()
                        } else {
                            // rideId is non-null from here on and is also bound into the cancel
                            // and cutoff-time lambdas.
                            ActionSheetHost.showActionSheet(
                                rideId = rideId,
                                rideRole = rideRole,
                                navigateToLockApp = null,
                                onCancelled = {
                                    RideSharingOffersActivity.handleRideResult(activity,
                                        navController
                                    )
                                },
                                onDismiss = { },
                                navigateToCancelRide = SwitchLambda(15, rideId, navController),
                                navigateToUserProfile = { userId ->
                                    (activity.navigator as NavigationDispatcher).navigate(
                                        OpenProfile(userId)
                                    )
                                },
                                navigateToMessage = { contactNumber ->
                                    (activity.navigator as NavigationDispatcher).navigate(
                                        SendSms(contactNumber)
                                    )
                                },
                                onClickAccept = { id, name ->
                                    navController.navigate("accept_passenger?id=$id?name=$name")
                                },
                                onClickDecline = { id, name ->
                                    navController.navigate("decline_passenger?id=$id?name=$name")
                                },
                                navigateToRiderRating = FunctionAdapter(activity, 2),
                                getCutoffTime = SwitchLambda(16, rideId, activity)
                            )
                        }
                    }
                )

                ScreenComposables.addDestination(
                    entry,
                    "cancel_ride?id={id}&type={type}",
                    arguments = listOf(
                        SharedHelpers.buildNavArgument("id", ArgumentBuilders.cancelRideId),
                        SharedHelpers.buildNavArgument("type", ArgumentBuilders.cancelRideType)
                    ),
                    content = NavDestinationContent(
                        navController,
                        2
                    )::invoke
                )

                // The accept and decline routes both separate name with a second "?" rather than
                // "&". The strings built in onClickAccept and onClickDecline use the same form, so
                // the pattern and its callers must change together.
                ScreenComposables.addDestination(
                    entry,
                    "decline_passenger?id={id}?name={name}",
                    listOf(
                        SharedHelpers.buildNavArgument("id", ArgumentBuilders.declineId),
                        SharedHelpers.buildNavArgument("name", ArgumentBuilders.declineName))
                ) { navBackStackEntry1 ->
                    val passengerId =
                        navBackStackEntry1.arguments
                            ?.getString("id")
                    val passengerName =
                        navBackStackEntry1.arguments
                            ?.getString("name")
                    // If either argument is absent the screen closes, and nothing is rendered for
                    // a partial route.
                    if (passengerId == null || passengerName == null) {
                        navController.dismiss()
                    } else {
                        RideSharingContent(
                            Modifier.insetsPadding().padding(top = Dp(8f)),
                            passengerId,
                            passengerName,
                            null,
                        ) {
                            // The tabs reload starts before dismissing, so ride_list, which
                            // collects tabs, refreshes after a decline.
                            viewModel.value.loadTabs()
                            navController.dismiss()
                        }
                    }
                }
                ScreenComposables.addDestination(
                    entry,
                    "accept_passenger?id={id}?name={name}",
                    listOf(
                        SharedHelpers.buildNavArgument("id", ArgumentBuilders.acceptId),
                        SharedHelpers.buildNavArgument("name", ArgumentBuilders.acceptName))
                ) { navBackStackEntry1 ->
                    val passengerId =
                        navBackStackEntry1.arguments
                            ?.getString("id")
                    val passengerName =
                        navBackStackEntry1.arguments
                            ?.getString("name")
                    // This is the same guard as the decline route: a missing id or name closes the
                    // screen.
                    if (passengerId == null || passengerName == null) {
                        navController.dismiss()
                    } else {
                        RideSharingScreen(
                            Modifier.insetsPadding().padding(top = Dp(8f)),
                            passengerId,
                            passengerName,
                            null,
                        ) {
                            // As with decline, the reload comes before dismiss so that ride_list
                            // reflects the accepted passenger.
                            viewModel.value.loadTabs()
                            navController.dismiss()
                        }
                    }

                }
            }

            else -> {
                // Both flags are set to true before popEntry runs, so anything that reads them
                // during the pop already sees them set.
                entry as NavBackStackEntry
                (passengerIdOrRefs as Ref.BooleanRef).element = true
                (activityOrRefs as Ref.BooleanRef).element = true
                (viewModelOrController as Dismissable).popEntry(
                    entry, isRecurring,
                    navControllerOrStack as ArrayDeque<Any>
                )
            }
        }
    }
}
