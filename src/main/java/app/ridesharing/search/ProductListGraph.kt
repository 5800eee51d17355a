/*
 * Registers the ride-sharing search's three destinations, each reading the activity's view model
 * and the current SearchState. The list destination pages products with month headers, and a card
 * opens the details route. The details destination takes its id from the route argument or falls
 * back to productId. The filter destination edits the temporary filter values through the address
 * search, then applies, resets or dismisses them before popping back.
 */
package app.ridesharing.search

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.compose.collectAsLazyPagingItems
import app.booking3.BookingUtils
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.ridesharing.filter.FilterChip
import app.ridesharing2.ActionSheetHost
import app.ridesharing2.RideRole
import app.ui.event.AddressSearchWithResult
import app.ui.event.CreateEditSearchAgent
import app.ui.lifecycle2.NavigationRoute
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.Product
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The ride-sharing search's destinations, in the source form of their compiled lambdas (app/navigation/ScreenLambda.kt
 * cases 2 to 4, which stay left out): "product_list" (the set filter's route, the search agent action, the filter chip
 * and the matching offers page by page under a header for each month of departure; an offer opens its details),
 * "product_details?id={id}" (the ride details sheet for the passenger, [ActionSheetHost], whose action asks for a seat:
 * [RideSharingSearchViewModel.sendRequest]; without an id the list comes back) and "filter" (the route the filter chip
 * opens: origin and destination from the address search, applied, reset or left).
 */
internal fun NavGraphBuilder.productListGraph(
    activity: RideSharingProductListActivity,
    viewState: State<SearchState>,
    navController: NavHostController,
    launcher: ActivityResultLauncher<*>,
    productId: String?,
) {
    // Reading viewState.value inside the content means each new SearchState recomposes the
    // destination.
    composable("product_list") { ProductListDestination(activity, viewState.value, navController) }
    // The argument must be nullable because productId may be null. The default lets the route open
    // without a query and still show the activity's product.
    composable(
        "product_details?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType; nullable = true; defaultValue = productId }),
    ) { entry ->
        val offerId = entry.arguments?.getString("id") ?: productId
        // Without an id there is nothing to show. The pop runs in LaunchedEffect(Unit) so it
        // happens once after composition, not during every recomposition.
        if (offerId == null) {
            LaunchedEffect(Unit) { navController.popBackStack() }
        } else {
            val viewModel = activity.viewModel
            // Only the seat request is wired for the passenger role; every other callback here
            // does nothing.
            ActionSheetHost.showActionSheet(
                rideId = offerId,
                rideRole = RideRole.PASSENGER,
                // The sheet opened for a push's product has no list beneath it: closing it leaves the screen.
                onDismiss = { if (!navController.popBackStack()) activity.finish() },
                onProductClicked = viewModel::sendRequest,
                onCancelClicked = { },
                onCallClicked = { },
                onMessageClicked = { },
                onAcceptClicked = { _, _ -> },
                onDeclineClicked = { _, _ -> },
                onDuplicateClicked = { _, _, _, _ -> },
                onEditClicked = { },
            )
        }
    }
    // Reads the state the same way as the list, so filter edits in the view model show up here at
    // once.
    composable("filter") { FilterDestination(activity, viewState.value, navController) }
}

@Composable
private fun ProductListDestination(activity: RideSharingProductListActivity, state: SearchState, navController: NavHostController) {
    val viewModel = activity.viewModel
    // Indexing products[index] asks the pager to load around that index, whereas peek only reads
    // what is already loaded.
    val products = viewModel.products.collectAsLazyPagingItems()
    val filter = state.setFilterValues
    val openDetails = NavigationRoute(navController, 5)
    // The month formatter gives the full month name and a four-digit year; the departure formatter
    // uses the locale's short date-time style.
    val month = DateTimeFormatter.ofPattern("MMMM yyyy")
    val departure = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = { activity.finish() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            // When either endpoint is set the title is the route, and a missing side stays empty,
            // so only an origin named A gives "A → ".
            Text(
                if (filter.origin != null || filter.destination != null) {
                    "${filter.origin?.name.orEmpty()} → ${filter.destination?.name.orEmpty()}"
                } else {
                    // Without a set route the title is the selected search agent's title, or empty
                    // when none is selected.
                    state.searchAgentsData.selectedAgent?.title.orEmpty()
                },
                Modifier.weight(1f).padding(12.dp),
            )
            // The selected search agent is edited; without one, a new agent starts from the filter values.
            IconButton(onClick = {
                val agent = state.searchAgentsData.selectedAgent
                activity.navigator.navigate(
                    if (agent != null) {
                        // Only the edit path passes unwindToMainActivity; a new agent is seeded
                        // from the applied filter values instead.
                        CreateEditSearchAgent(identifier = agent.identifier, title = agent.title, unwindToMainActivity = true)
                    } else {
                        CreateEditSearchAgent(
                            origin = filter.origin,
                            destination = filter.destination,
                            originRadius = filter.originRadiusInKilometers,
                            destinationRadius = filter.destinationRadiusInKilometers,
                            selectedCommunityIds = filter.selectedCommunityIds,
                        )
                    }
                )
            }) { Icon(Icons.Default.Add, contentDescription = null) }
        }
        // This button only reports the FILTER chip to the view model; it does not navigate
        // anywhere itself.
        OutlinedButton(onClick = { viewModel.onFilterChipClicked(FilterChip.FILTER) }, Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.chip_label_filter))
        }
        // The spinner shows only in the Loading phase.
        if (state is Loading) CircularProgressIndicator(Modifier.padding(16.dp))
        // The empty message needs LoadedState, so a refresh in progress or a first load never
        // shows it.
        if (state is LoadedState && products.itemCount == 0) Text(stringResource(R.string.ridesharing_empty), Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            // itemCount includes positions not yet loaded; those positions skip below.
            items(products.itemCount) { index ->
                // An index whose product isn't loaded draws nothing.
                val product = products[index] ?: return@items
                val offer = product.rideSharingDetails?.offer
                // A month's header above its first ride.
                val previous = if (index > 0) products.peek(index - 1)?.rideSharingDetails?.offer?.departureTime?.monthValue else null
                // If the previous item is unloaded or has no offer, peek yields null and a header
                // is drawn. For example, offers departing in months 3, 3, 4 get headers at indexes
                // 0 and 2.
                if (offer != null && (index == 0 || previous != offer.departureTime.monthValue)) {
                    Text(
                        month.format(offer.departureTime),
                        Modifier.padding(start = 16.dp, top = if (index == 0) 12.dp else 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
                // Each card opens the details destination with its product's identifier.
                OfferCard(product, state, departure) { openDetails(product.identifier) }
                Divider()
            }
        }
    }
}

/** A found ride: its departure, its route, its driver and the communities it is offered in. */
@Composable
private fun OfferCard(product: Product, state: SearchState, departure: DateTimeFormatter, onClick: () -> Unit) {
    val details = product.rideSharingDetails
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        // Each line of the card appears only when its value is present.
        details?.offer?.departureTime?.let { Text(departure.format(it)) }
        // Without a product name the card shows "origin - destination", with a missing name left
        // empty.
        Text(product.name ?: "${product.origin?.name.orEmpty()} - ${product.destination?.name.orEmpty()}")
        details?.driver?.name?.let { Text(stringResource(R.string.ride_product_title_driver, it)) }
        // Keeps the state's communities whose identifier is among the offer's communityTspIds.
        // Null lists count as empty, and communities without a name are skipped when the line is
        // joined.
        val communities = state.communities.orEmpty().filter { it.identifier in details?.communityTspIds.orEmpty() }
        if (communities.isNotEmpty()) Text(communities.mapNotNull { it.name }.joinToString(", "))
    }
}

/** The filter: origin and destination (each from the address search), applied, reset or left unapplied. */
@Composable
private fun FilterDestination(activity: RideSharingProductListActivity, state: SearchState, navController: NavHostController) {
    val viewModel = activity.viewModel
    // A picked address goes straight to the view model's updateLocation.
    val addressSearch = rememberAddressSearch(viewModel::updateLocation)
    // The edited values show while a change is pending; otherwise the applied ones show.
    val values = state.temporaryFilterValues ?: state.setFilterValues
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Back discards the pending edits before leaving.
        IconButton(onClick = { viewModel.dismissFilter(); navController.popBackStack() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        Text(stringResource(R.string.sheet_title_filter), style = MaterialTheme.typography.h6)
        // One tappable row per endpoint. A tap opens the address search for that type, and the
        // result returns through rememberAddressSearch.
        listOf(
            Triple(Endpoint.ORIGIN, values.origin, R.string.ride_origin_unknown),
            Triple(Endpoint.DESTINATION, values.destination, R.string.ride_destination_unknown),
        ).forEach { (type, endpoint, unknown) ->
            Column(
                Modifier.fillMaxWidth()
                    .clickable { activity.navigator.navigate(AddressSearchWithResult(launcher = addressSearch, searchType = type)) }
                    .padding(vertical = 12.dp)
            ) {
                Text(stringResource(if (type == Endpoint.ORIGIN) R.string.map_marker_ride_origin else R.string.map_marker_ride_destination))
                // An endpoint without a name shows the row's "unknown" string.
                Text(endpoint?.name ?: stringResource(unknown))
            }
        }
        // Applies the pending values, then returns to the list.
        Button(onClick = { viewModel.applyFilter(); navController.popBackStack() }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_apply))
        }
        // Reset selects the NO_FILTER chip and leaves the filter.
        TextButton(onClick = { viewModel.onFilterChipClicked(FilterChip.NO_FILTER); navController.popBackStack() }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feedback_list_filter_reset_one))
        }
    }
}
