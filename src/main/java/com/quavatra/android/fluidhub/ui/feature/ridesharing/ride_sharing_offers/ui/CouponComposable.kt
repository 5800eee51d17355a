/*
 * Drives a driver's ride offers inside one local navigation graph: a list of tabs, recurring rides
 * and paged offers, a details sheet per ride, a cancel step, and the two answers to a passenger's
 * request. CouponComposable builds the graph and sends each sheet callback either to a destination
 * of the local controller or, for profile, SMS, create and edit, to the activity's navigation
 * dispatcher. RideList and the answer destinations read and refresh one shared
 * CommunitiesViewModel through loadTabs, while CancelRide works on a view model of its own.
 * Destinations that need route arguments pop themselves when one is missing.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.rideshare.CommunitiesViewModel
import app.ridesharing2.ActionSheetHost
import app.ridesharing2.RideRole
import app.settings2.LifecycleEventEffect
import app.theme.RideSharingScreen
import app.theme.newViewModelOfClass
import app.ui.event.CreateRide
import app.ui.event.EditRide
import app.ui.event.OpenProfile
import app.ui.event.SendSms
import app.ui.lifecycle2.NavigationRoute
import app.ui3.ResolveLegTitleContinuation
import app.weather.values.RideSharingContent
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import ui.community.CancelType
import ui.community.EditType

/**
 * The ride offers screen in its plainest form, with the destinations of its compiled nav graph
 * (app/rideshare/RideOffersNavGraph.kt): "ride_list" (the upcoming / past tabs, the recurring rides and the offers of the
 * selected tab, page by page, with the create-ride action; tabs reload on every resume, as the screen's resume
 * observer does), "ride_details" (the ride details sheet, [ActionSheetHost]: a row opens it, an offer's with the driver
 * role, a recurring ride's with the recurring role; [rideId] opens the screen there, its role by [isRecurring]),
 * "cancel_ride" (cancel an offer or suspend a recurring ride), and "decline_passenger" / "accept_passenger" (answer a
 * request). Answering a request reloads the tabs before going back.
 */
@Composable
fun CouponComposable(
    rideSharingOffersActivity: RideSharingOffersActivity,
    rideId: String?,
    rideSharingViewModel: CommunitiesViewModel,
    isRecurring: Boolean,
) {
    // Back stack of this screen's own destinations; it is separate from the activity's dispatcher
    // below, which carries the events that leave this graph.
    val navController = rememberNavController()
    val navigator = rideSharingOffersActivity.navigationDispatcher
    // The ride's details, when the screen was opened for one (their id argument defaults to it), else the list.
    val start = if (rideId != null) "ride_details?id={id}&type={type}" else "ride_list"
    // A NavHost first puts only its start destination on the back stack, so a screen opened for a
    // ride has no list beneath its details.
    NavHost(navController, start) {
        composable("ride_list") { RideList(rideSharingOffersActivity, rideSharingViewModel, navController) }
        // The start destination is matched by this pattern itself, so its id comes from the
        // default and its type stays null: opened with rideId "r1" and isRecurring true, the sheet
        // shows "r1" with DRIVER_RECURRING. A type that is given must be the exact name of a
        // RideRole constant, since valueOf throws on any other string.
        composable(
            "ride_details?id={id}&type={type}",
            listOf(
                navArgument("id") { type = NavType.StringType; nullable = true; defaultValue = rideId },
                navArgument("type") { type = NavType.StringType; nullable = true },
            ),
        ) { entry ->
            val id = entry.arguments?.getString("id")
            // Without a type the role follows the screen's recurring flag.
            val role = entry.arguments?.getString("type")?.let { RideRole.valueOf(it) }
                ?: if (isRecurring) RideRole.DRIVER_RECURRING else RideRole.DRIVER
            // Reached with no id in the route and no rideId, there is no ride to show; the pop
            // runs from an effect, outside composition, and the early return keeps the sheet from
            // being built.
            if (id == null) {
                LaunchedEffect(Unit) { navController.popBackStack() }
                return@composable
            }
            // Cancel, accept and decline stay inside this graph; call, message, duplicate and edit
            // go through the activity's dispatcher. Duplicate turns each non-null end into a route
            // endpoint and passes null ends on as null; edit flags the ride as recurring only for
            // EditType.RECURRING_RIDE. Product clicks do nothing.
            ActionSheetHost.showActionSheet(
                rideId = id,
                rideRole = role,
                onDismiss = { RideSharingOffersActivity.handleRideResult(rideSharingOffersActivity, navController) },
                onProductClicked = { },
                onCancelClicked = { type -> navController.navigate("cancel_ride?id=$id&type=$type") },
                onCallClicked = { phone -> navigator.navigate(OpenProfile(phone)) },
                onMessageClicked = { phone -> navigator.navigate(SendSms(phone)) },
                onAcceptClicked = { request, name -> navController.navigate("accept_passenger?id=$request?name=$name") },
                onDeclineClicked = { request, name -> navController.navigate("decline_passenger?id=$request?name=$name") },
                onDuplicateClicked = { origin, destination, message, communities ->
                    navigator.navigate(
                        CreateRide(origin?.endpoint(Endpoint.ORIGIN), destination?.endpoint(Endpoint.DESTINATION), message, communities)
                    )
                },
                onEditClicked = { type -> navigator.navigate(EditRide(id, type == EditType.RECURRING_RIDE)) },
            )
        }
        // Reached from the sheet's cancel callback, whose type value becomes the type argument
        // here.
        composable("cancel_ride?id={id}&type={type}") { entry ->
            val id = entry.arguments?.getString("id")
            // The type must be the exact name of a CancelType constant; valueOf throws on any
            // other string.
            val type = entry.arguments?.getString("type")?.let { CancelType.valueOf(it) }
            if (id == null || type == null) {
                LaunchedEffect(Unit) { navController.popBackStack() }
            } else {
                // CancelRide calls this both after a successful cancel and from its close button,
                // so in either case the tabs reload and this destination is popped.
                CancelRide(id, type) {
                    rideSharingViewModel.loadTabs()
                    navController.popBackStack()
                }
            }
        }
        // The answers' routes separate the name with a second "?", as the compiled graph's do.
        composable("decline_passenger?id={id}?name={name}") { entry ->
            val id = entry.arguments?.getString("id")
            val name = entry.arguments?.getString("name")
            // Both the request id and the passenger's name are needed; without either, the
            // destination leaves as the others do.
            if (id == null || name == null) {
                LaunchedEffect(Unit) { navController.popBackStack() }
            } else {
                RideSharingContent(Modifier.padding(top = 8.dp), id, name, refreshAndDismissAction = {
                    rideSharingViewModel.loadTabs()
                    navController.popBackStack()
                })
            }
        }
        // Same shape as the decline destination, with RideSharingScreen and its action callback in
        // place of RideSharingContent.
        composable("accept_passenger?id={id}?name={name}") { entry ->
            val id = entry.arguments?.getString("id")
            val name = entry.arguments?.getString("name")
            if (id == null || name == null) {
                LaunchedEffect(Unit) { navController.popBackStack() }
            } else {
                RideSharingScreen(Modifier.padding(top = 8.dp), id, name, action = {
                    rideSharingViewModel.loadTabs()
                    navController.popBackStack()
                })
            }
        }
    }
}

/**
 * The list destination: reads three flows of the shared view model and turns each row tap into a
 * navigation on this graph.
 */
@Composable
private fun RideList(
    rideSharingOffersActivity: RideSharingOffersActivity,
    rideSharingViewModel: CommunitiesViewModel,
    navController: NavHostController,
) {
    // Runs on every ON_RESUME of the lifecycle, not only the first, so the status bar color and
    // the tabs are set again whenever the screen resumes.
    LifecycleEventEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            RideSharingOffersActivity.updateStatusBarColor(rideSharingOffersActivity, "ride_list")
            rideSharingViewModel.loadTabs()
        }
    }
    val tabs by rideSharingViewModel.tabs.collectAsState()
    // The view model's selectedCommunities flow holds the recurring rides shown above the offers.
    val recurringRides by rideSharingViewModel.selectedCommunities.collectAsState()
    // The paged flow is cast to PagingData<Any> without a check; the rows below keep only
    // RideSharingOffer items, through a safe cast.
    @Suppress("UNCHECKED_CAST")
    val offers = (rideSharingViewModel.communities as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    // Short localized style in the default locale, built anew on each composition.
    val timeFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

    Column(Modifier.fillMaxSize()) {
        // A tap calls selectTab before loadTabs; the index passed is the tab's position in
        // tabs.tabs, the same one compared with selectedTabIndex.
        TabRow(selectedTabIndex = tabs.selectedTabIndex) {
            tabs.tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == tabs.selectedTabIndex,
                    onClick = {
                        rideSharingViewModel.selectTab(index)
                        rideSharingViewModel.loadTabs()
                    },
                    text = { Text(stringResource(tab.textId)) },
                )
            }
        }
        // weight(1f) gives the list the height left over by the tab row and the button, which
        // keeps the button at the bottom of the column.
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            if (recurringRides.isNotEmpty()) {
                item { Text(stringResource(R.string.recurring_rides), Modifier.padding(16.dp)) }
                items(recurringRides.size) { index ->
                    val ride = recurringRides[index]
                    // Recurring rows pass the role's name in the route, and the details
                    // destination turns it back with valueOf; for example, ride "42" opens
                    // "ride_details?id=42&type=DRIVER_RECURRING".
                    Column(Modifier.fillMaxWidth().clickable {
                        navController.navigate("ride_details?id=${ride.id}&type=${RideRole.DRIVER_RECURRING.name}")
                    }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text("${ride.timeStart} – ${ride.timeEnd}  ${ride.weekdays}")
                        Text("${ride.originLabel} → ${ride.destinationLabel}")
                        // Suspended rides add a status line; active ones show none.
                        if (ride.isSuspended) Text(stringResource(R.string.ride_status_suspended))
                    }
                    Divider()
                }
            }
            // Reading offers[index] also lets the paging items load further pages as the list
            // scrolls; an item that is not a RideSharingOffer, or a null placeholder, renders
            // nothing, not even a divider.
            items(offers.itemCount) { index ->
                val offer = offers[index] as? RideSharingOffer ?: return@items
                Column(Modifier.fillMaxWidth().clickable {
                    // The offer's identifier is handed to a NavigationRoute built on this graph's
                    // controller.
                    NavigationRoute(navController, 2).invoke(offer.identifier)
                }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // Without a title, the row names both ends; label() falls back from the
                    // location's name to its address's name, then to an empty string.
                    Text(offer.title ?: "${offer.origin.label()} → ${offer.destination.label()}")
                    Text(timeFormat.format(offer.departureTime))
                    // Null requests count as none; for example, three requests of which two are
                    // PENDING show the pending text followed by " (2)".
                    val pending = offer.requests.orEmpty().count { it.state == RideSharingRequestState.PENDING }
                    if (pending > 0) Text(stringResource(R.string.ride_status_sharing_pending) + " ($pending)")
                }
                Divider()
            }
            // The empty message needs all three: no offer items, no recurring rides, and a
            // non-null tabs.communities; while that is null, nothing is shown.
            if (offers.itemCount == 0 && recurringRides.isEmpty() && tabs.communities != null) {
                item { Text(stringResource(R.string.no_rides_offered), Modifier.padding(16.dp)) }
            }
        }
        // Unlike the sheet's duplicate action, this passes no origin, destination, message or
        // communities.
        Button(
            onClick = { rideSharingOffersActivity.navigationDispatcher.navigate(CreateRide(null, null, null, null)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.button_create_ride))
        }
    }
}

/**
 * Cancels the offer or suspends the recurring ride ([type]) after the driver confirmed it (app.ui3's view model, its
 * load), then [onDone]; a failure is said and the driver can go back.
 */
@Composable
private fun CancelRide(id: String, type: CancelType, onDone: () -> Unit) {
    val viewModel: app.ui3.RideSharingViewModel = newViewModelOfClass()
    val state by viewModel.uiState.collectAsState()
    // Keyed on state, the effect restarts on each change and calls onDone only when the new state
    // is Success.
    LaunchedEffect(state) { if (state == ResolveLegTitleContinuation.Success) onDone() }
    val recurring = type == CancelType.RECURRING_RIDE
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(if (recurring) R.string.suspend_ride_question else R.string.cancel_ride_question))
        // Success keeps the spinner up while onDone navigates away; every other state, the first
        // one and Failure included, offers the button.
        when (state) {
            ResolveLegTitleContinuation.Loading, ResolveLegTitleContinuation.Success -> CircularProgressIndicator()
            else -> {
                if (state == ResolveLegTitleContinuation.Failure) Text(stringResource(R.string.error_dialog_generic))
                // The ride id and cancel type are put on the view model before load() is called,
                // on every press, so a retry after Failure sets the same values before loading
                // again.
                Button(onClick = { viewModel.communityId = id; viewModel.location = type; viewModel.load() }) {
                    Text(stringResource(if (recurring) R.string.action_suspend else R.string.booking_cancel_ride_button))
                }
            }
        }
        // Close calls onDone without cancelling, which in the graph above still reloads the tabs
        // and pops the destination.
        TextButton(onClick = onDone) { Text(stringResource(R.string.action_close)) }
    }
}

/** The location as an end of a new ride's route. */
private fun RideSharingLocation.endpoint(type: Endpoint) = RouteSearchEndpoint(type, label(), identifier, coordinate)

/** A ride's end as the ride-sharing screens name it: its own name, else its address's. */
internal fun RideSharingLocation.label(): String = name ?: address?.name ?: ""
