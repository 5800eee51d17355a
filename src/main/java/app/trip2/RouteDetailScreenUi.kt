package app.trip2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import app.format.formatPrice
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.trip.ui.RouteLegInfoUi
import app.trip.ui.SectionItem
import app.trip.ui.TripDetailsUi
import app.trip.ui.TripDetailsWaypointUi
import app.ui2.PageIndicatorState
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.Trip
import app.booking3.BookingUtils
import app.store.LegMapData
import app.ui.event.ProductSelection2
import app.ui.event.ShowItem
import com.quavatra.biz.api.msc.model.Product
import app.ui.event.TripProductReferences
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The route detail screen (RouteDetailActivity): the trips of a route search, one page each, starting at [tripPos].
 * The view model maps the trips (TripsMappingCoroutine) and keeps the shown page in its pager state; a page shows the
 * trip's date, duration, CO₂ and calories, its legs and waypoints, and the footer's warnings and copyrights.
 */
@Composable
fun RouteDetailScreen(activity: RouteDetailActivity, trips: List<Trip>, tripPos: Int) {
    val viewModel = activity.viewModel
    LaunchedEffect(viewModel) { activity.observeViewModel(viewModel) }
    LaunchedEffect(trips) {
        viewModel.trips = trips
        viewModel.mutableState.update { it.copy(tripPagerState = PageIndicatorState(tripPos, trips.size)) }
        viewModel.viewModelScope.launch(block = TripsMappingCoroutine(trips, viewModel))
    }
    val state by viewModel.pagerState.collectAsState()
    val page = state.tripPagerState.currentPage
    val showPage = { index: Int ->
        viewModel.mutableState.update { it.copy(tripPagerState = PageIndicatorState(index, it.tripPagerState.totalPages)) }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp)) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.back)) }
            if (page > 0) TextButton(onClick = { showPage(page - 1) }) { Text(stringResource(R.string.action_previous)) }
            Text("${page + 1} / ${state.trips.size}", Modifier.padding(12.dp))
            if (page < state.trips.size - 1) TextButton(onClick = { showPage(page + 1) }) {
                Text(stringResource(R.string.action_next))
            }
        }
        val trip = state.trips.getOrNull(page)
        if (trip == null) CircularProgressIndicator(Modifier.padding(16.dp))
        else TripPage(trip, viewModel, viewModel.trips.getOrNull(page))
    }
}

/**
 * One trip: its metadata, the booking button (one bookable product books it, several open the trip's offers), the
 * legs and waypoints, and the footer. A leg row shows its line or mode, duration, distance and stops, its products
 * (a tap books one, follows its link or opens its selection) and, where the configuration has routing apps for the leg's transportation,
 * the chip that opens the leg in one of them.
 */
@Composable
private fun TripPage(trip: TripDetailsUi, viewModel: TripDetailsViewModel, source: Trip?) {
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            source?.let { RouteTripMap(it, viewModel.bitmapProvider) }
            Text(trip.metadata.date)
            Text(trip.metadata.duration)
            trip.metadata.carbonEmissions?.let { Text(it) }
            trip.metadata.calories?.let { Text(stringResource(R.string.calories_format, it.toString())) }
            val button = trip.bookingButton
            if (button != null && source != null) Button(onClick = { bookTrip(viewModel, source, button.selectionMenuEnabled) }) {
                Text(listOfNotNull(button.text, button.productPrice).joinToString("  "))
            }
        }
        item { LogbookSection(trip.logbookState) }
        itemsIndexed(trip.tripComponents) { index, item ->
            Section(item)
            if (item is RouteLegInfoUi && source != null) LegActions(viewModel, source, (index - 1) / 2)
        }
        items(trip.footer.warnings) { Text(it) }
        trip.footer.copyrights?.let { item { Text(it) } }
    }
}

/**
 * The trip's logbook section (TripDetailsViewModel.classifyTrip): a trip that can be added offers it, through the
 * trip-type chooser (SelectTripTypeDialogFragment, whose result the activity records); an added or overlapping trip
 * says so; otherwise nothing is drawn.
 */
@Composable
private fun LogbookSection(state: app.features.FeatureList) {
    val activity = LocalContext.current as RouteDetailActivity
    when (state) {
        is app.logbook.CanBeAddedToLogbook -> OutlinedButton(onClick = {
            triptype.SelectTripTypeDialogFragment().show(activity.supportFragmentManager, "select_trip_type_fragment")
        }) { Text(stringResource(R.string.logbook_add_trip)) }
        is app.logbook.AlreadyAddedToLogbook -> Text(stringResource(R.string.logbook_trip_added))
        is app.logbook.TimeOverlapWithExistingLogbookEntry -> Text(stringResource(R.string.logbook_trip_overlap))
        else -> Unit
    }
}

@Composable
private fun Section(item: SectionItem) {
    when (item) {
        is RouteLegInfoUi -> Column(Modifier.padding(vertical = 8.dp)) {
            Text(item.title)
            listOfNotNull(item.timeInfo.travelTime, item.timeInfo.delayTime?.takeIf { item.timeInfo.isDelayed }, item.distance)
                .takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · ")) }
            item.stopsInfo?.let { Text(listOf(it.serviceDestination, it.transitAgency).filter(String::isNotEmpty).joinToString(" · ")) }
            item.situations.forEach { Text(it.summary ?: it.text) }
        }
        is TripDetailsWaypointUi -> item.name?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
    }
}

/** A leg's products and routing chip ([legIndex]: the leg of the trip's waypoints, then the destination's leg). */
@Composable
private fun LegActions(viewModel: TripDetailsViewModel, trip: Trip, legIndex: Int) {
    val leg = trip.waypoints.getOrNull(legIndex)?.leg ?: trip.destination.leg
    val products = trip.products.orEmpty()
    leg.productReferences.orEmpty().mapNotNull { products.getOrNull(it) }.forEach { product ->
        TextButton(onClick = { selectProduct(viewModel, product) }) {
            Text(listOfNotNull(product.name, product.price?.let { formatPrice(it, it.isEstimated) }).joinToString("  "))
        }
    }
    val transportation = leg.transportation ?: return
    val apps = FlavorConfig.get().route.deeplinks.filter { BookingUtils.hasTransportation(it, transportation) }
    if (apps.isEmpty()) return
    val start = if (legIndex == 0) trip.origin.coordinate else trip.waypoints[legIndex - 1].coordinate
    val end = trip.waypoints.getOrNull(legIndex)?.coordinate ?: trip.destination.coordinate
    AssistChip(
        onClick = { viewModel.postNavigation(ShowItem(LegMapData(apps, start, end, transportation))) },
        label = { Text(stringResource(R.string.navigate)) }
    )
}

/** The booking button: the trip's bookable products (a selection or a product reference) to choose from, or the one. */
private fun bookTrip(viewModel: TripDetailsViewModel, trip: Trip, choose: Boolean) {
    val products = trip.products.orEmpty()
    val bookable = products.indices.filter { products[it].selection != null || products[it].productReference != null }
    if (choose) viewModel.postNavigation(TripProductReferences(trip, bookable))
    else bookable.firstOrNull()?.let(products::get)?.let { selectProduct(viewModel, it) }
        ?: viewModel.viewModelScope.launch { viewModel.onProductLink(null) }
}

/**
 * A product tapped: one with a reference is booked, or its link (the provider's app) followed
 * ([app.msc.products.LocationProductActions.onProductLink]); one that has only a selection opens its selection step
 * (ProductSelection2: the rental period, the airport taxi's flight or the product details).
 */
private fun selectProduct(viewModel: TripDetailsViewModel, product: Product) {
    if (product.productReference == null && product.bookingDeepLink?.android == null && product.selection != null) {
        viewModel.postNavigation(ProductSelection2(product))
    } else viewModel.viewModelScope.launch { viewModel.onProductLink(product) }
}
