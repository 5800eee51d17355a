/*
 * Turns route-search trips into UI models for a trip-details pager, publishes them through state
 * flows, and handles booking, deep-link and logbook actions for the shown trip. buildTrip3
 * assembles one trip's metadata, footer, booking button, ordered section list and logbook state,
 * using the TSP, icon and logbook repositories for provider data, location groups and bitmaps.
 * mapTrip lets an outside mapper build the same model and write it into mutableState, while
 * tripState rebuilds it whenever the selected trip changes. Logbook recording assumes the pager's
 * current page indexes both trips and the pager state's trips in the same order, and writes the
 * outcome back into that entry through updateComponent. Product callbacks become navigation or
 * snackbar events posted through the base view model.
 */
package app.trip2
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.billing.result.AlreadyAddedResult
import app.billing.result.AvailableResult
import app.billing.result.BookingProvider
import app.billing.result.OverlappingResult
import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.distance.LegDistanceCalculator
import app.duration.DateFormatter
import app.favorites.LegIconRepository
import app.favorites.LocationCacheHolder
import app.favorites.LogBookRepository
import app.favorites.TspRepository
import app.features.FeatureList
import app.format.formatPrice
import app.logbook.AlreadyAddedToLogbook
import app.logbook.CanBeAddedToLogbook
import app.logbook.HideLogbookSection as Hide
import app.logbook.TimeOverlapWithExistingLogbookEntry
import app.logbook.TripMetadataUi
import app.msc.products.LocationProductActions
import app.resources.ResourceStrings
import app.trip.ui.BookingButtonUi
import app.trip.ui.RouteLegInfoUi
import app.trip.ui.SectionItem
import app.trip.ui.TripDetailsFooterUi
import app.trip.ui.TripDetailsUi
import app.trip.ui.TripDetailsWaypointUi
import app.trip.ui.WaypointTimeDetailsUi
import app.trips.getWaypointLegs
import app.tsp.loadFromCache
import app.ui.event.CreateBooking
import app.ui.event.MobileDeepLinkAction
import app.util.lazy.ActionOptions
import ui.state.BaseViewModel
import app.ui2.PageIndicatorState
import app.units.formatMass
import com.quavatra.biz.api.msc.model.Destination
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Origin
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.Waypoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the repositories that the builders below query for each trip, and answers the
 * LocationProductActions callbacks by posting navigation or snackbar events.
 */
class TripDetailsViewModel(
    val bitmapProvider: IconCache,
    private val iconProvider: LegIconRepository,
    private val tspToColorMapper: LegDistanceCalculator,
    private val tspProvider: TspRepository,
    bookingProvider: BookingProvider,
    private val logbookProvider: LogBookRepository,
) : BaseViewModel(), LocationProductActions {

    var components: List<Any> = emptyList()

    /**
     * Built on first use only, when a leg or waypoint has no icon of its own.
     */
    private val fallbackBitmap: Lazy<Bitmap> = lazy { createLegIconFallbackBitmap() }

    /**
     * Starts with no trips and a page indicator of (0, 0) until mapped trips are published.
     */
    private val _pagerState = MutableStateFlow(
        RouteDetailViewState(
            trips = emptyList(),
            tripPagerState = PageIndicatorState(0, 0),
        )
    )
    val pagerState: StateFlow<RouteDetailViewState> = _pagerState.asStateFlow()

    /** The pager state TripsMappingCoroutine publishes the mapped trips into. */
    internal val mutableState get() = _pagerState

    /** One trip of the route search as the trip details show it (TripsMappingCoroutine). */
    internal suspend fun mapTrip(trip: Trip): TripDetailsUi = buildTrip3(trip)

    /** The route search's trips the pager shows (their mapped form is in [pagerState]). */
    var trips: List<Trip> = emptyList()

    /**
     * Records the trip type picked for the shown trip ("selected_trip_type" of the select-trip-type result) in the
     * logbook; on success the trip shows as added, on a rejected overlapping window as overlapping. A type with no
     * classification, or a trip without a record reference, is ignored.
     */
    fun filterTripsByType(result: android.os.Bundle) {
        val selectedType = result.getString("selected_trip_type")
        val classification = com.quavatra.biz.api.msc.model.TripClassification.values()
            .firstOrNull { it.value == selectedType } ?: return
        // The current page picks the trip, so trips must be in the same order as the pager's
        // mapped trips, or the wrong trip is recorded and updated.
        val index = _pagerState.value.tripPagerState.currentPage
        val trip = trips.getOrNull(index) ?: return
        val recordReference = trip.recordReference ?: return
        viewModelScope.launch {
            // The recorded window runs from the trip's origin departure to its destination
            // arrival.
            val saved = logbookProvider.recordTripWindow(
                recordReference, trip.origin.departure.time, trip.destination.arrival.time, classification
            )
            // Success is checked first; only an unsuccessful result whose value is true is shown
            // as overlapping, and any other result posts an error snackbar instead.
            when {
                saved.isSuccess() -> updateComponent(index, AlreadyAddedToLogbook.INSTANCE)
                saved.value == true -> updateComponent(index, TimeOverlapWithExistingLogbookEntry.INSTANCE)
                else -> postSnackbar(ActionOptions(R.string.error_class_change))
            }
        }
    }

    private val _componentsState = MutableStateFlow<List<Any>>(emptyList())
    val componentsFlow = _componentsState.asStateFlow()

    /** The map markers of the shown trip, as TripMarkerLoader publishes them. */
    internal val componentsState get() = _componentsState

    private val _selectedState = MutableStateFlow<List<Any>>(emptyList())
    val selectedFlow = _selectedState.asStateFlow()

    private val selectedTripState = MutableStateFlow<Trip?>(null)

    /**
     * Eagerly started, so it holds null until a non-null trip is selected, and each newly selected
     * trip is rebuilt through buildTrip3.
     */
    val tripState: StateFlow<TripDetailsUi?> = selectedTripState
        .filterNotNull()
        .map { buildTrip3(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun onError(message: String?) {
        // The message is not shown; every error posts the same fixed string resource.
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onCreateBooking(product: Product) {
        postNavigation(CreateBooking(product))
    }


    override fun onDeepLink(link: MobileDeepLink?) {
        // A null link is ignored and posts nothing.
        if (link != null) postNavigation(MobileDeepLinkAction(link))
    }

    /**
     * Builds the full detail model for one trip; the section list and logbook state come from
     * buildComponents3 and classifyTrip.
     */
    private suspend fun buildTrip3(trip: Trip): TripDetailsUi {
        val date = trip.origin.departure.time
        val departureTime = DateFormatter.formatLocalized(date, false)
        val totalDuration = DateFormatter.formatIsoDuration(trip.travelDuration ?: "")
        // The emission value is converted to Int before it is formatted into the carbon_mass
        // string; a null value leaves carbonEmissions null.
        val carbonEmissions = trip.carbonEmissions?.let { it ->
            ResourceStrings.context.getString(R.string.carbon_mass, formatMass(it.toInt()))
        }
        val calories = trip.calories
        val metadata = TripMetadataUi(
            date = departureTime,
            duration = totalDuration,
            carbonEmissions = carbonEmissions,
            calories = calories
        )
        val copyright = trip.copyrights
        val warnings = trip.warnings.orEmpty()
        val legs = trip.getWaypointLegs()
        // The footer flags real-time updates when any waypoint leg carries a traffic delay.
        val rti = legs.any { it.trafficDelay != null }
        val footer = TripDetailsFooterUi(
            copyrights = copyright,
            isRealTimeTransportUpdate = rti,
            warnings = warnings
        )
        // Only products with a selection or a product reference count as bookable; if none are
        // left, products is null and no booking button is built.
        val products = trip.products
            ?.filter { it.selection != null || it.productReference != null }
            ?.takeIf { it.isNotEmpty() }
        val result: BookingButtonUi? = if (products != null) {
            // Cheapest product among those that carry a price
            val some = products.filter { it.price != null }.minByOrNull { it.price!!.amount }
            // One bookable product gets the plain book-ticket text; two or more get the
            // book-cheapest text.
            val bookingButtonText = if (products.size == 1) R.string.book_ticket else R.string.book_cheapest_ticket
            val exactness = products.mapNotNull { it.price }
            // The price counts as exact only when exactly one bookable product has a price and
            // that price is not estimated; zero or several priced products always mark it as
            // estimated, even if each price is exact.
            val isEstimated = if (exactness.size == 1) {
                exactness.first().isEstimated
            } else {
                true
            }
            // Formatted with the cheapest price's own isEstimated flag, which may differ from
            // isPriceEstimated, and null when no product has a price.
            val productPrice =
                some?.price?.let { formatPrice(it, it.isEstimated) }
            // The selection menu is only offered when there is more than one bookable product to
            // choose from.
            val waypointsEnabled = products.size > 1
            BookingButtonUi(
                text = ResourceStrings.context.getString(bookingButtonText),
                productPrice = productPrice,
                isPriceEstimated = isEstimated,
                selectionMenuEnabled = waypointsEnabled
            )
        } else {
            null
        }
        val components = buildComponents3(trip)
        val logbookStatus = classifyTrip(trip)
        val details = TripDetailsUi(
            metadata = metadata,
            footer = footer,
            tripComponents = components,
            bookingButton = result,
            logbookState = logbookStatus
        )
        return details

    }
    /**
     * When the provider asks for leg styling, the icon comes from the icon cache keyed by the
     * provider id; otherwise it is the leg's own icon, with the lazy fallback used when either is
     * null.
     */
    private suspend fun buildLegComponent(leg: Leg, products: List<Product>, situations: List<Situation>): RouteLegInfoUi {
        val tsp = loadFromCache(tspProvider, leg.tspId)
        val coloring = tsp?.applyLegStyling == true
        val icon = if (coloring) {
            bitmapProvider.loadIcon(tsp?.id)
        } else
            iconProvider.getLegIcon(leg)

        val bitmap = icon ?: fallbackBitmap.value
        // Only message, canceled and partially canceled situations are passed on to the leg info.
        val filtered = situations.filter { it.type in listOf(SituationType.MESSAGE, SituationType.CANCELED, SituationType.PARTIALLY_CANCELED) }
        return RouteLegInfoUi.buildRouteLegInfo(leg, tsp, products, bitmap, filtered)
    }

    /**
     * Unlike the destination leg, a waypoint leg always uses the per-leg icon and shows no
     * situations.
     */
    private suspend fun buildWaypointComponent(waypoint: Waypoint, products: List<Product>): RouteLegInfoUi {
        val tsp = loadFromCache(tspProvider, waypoint.leg.tspId)
        val icon = iconProvider.getLegIcon(waypoint.leg)
        val bitmap = icon ?: fallbackBitmap.value
        return RouteLegInfoUi.buildRouteLegInfo(waypoint.leg, tsp, products, bitmap, emptyList())
    }

    /**
     * Sections alternate leg and stop: origin, then for each waypoint its inbound leg followed by
     * the waypoint, then the destination's leg and the destination. With two waypoints that is 1 +
     * 2×2 + 2 = 7 items.
     */
    private suspend fun buildComponents3(trip: Trip): List<SectionItem> {
        val data = buildList<SectionItem> {
            add(buildOrigin(trip.origin))
            for (wp in trip.waypoints) {
                add(buildWaypointComponent(wp, trip.products.orEmpty()))
                add(buildWaypoint(wp))
            }
            add(buildLegComponent(trip.destination.leg, trip.products.orEmpty(), trip.situations.orEmpty()))
            add(buildDestination(trip.destination))
        }
        return data
    }

    /**
     * A destination only has an arrival, so departure and wait are null.
     */
    private suspend fun buildDestination(destination: Destination): TripDetailsWaypointUi {
        val lg = tspProvider.getLocationGroup(destination.locationGroupId, destination.tspId)
        val bitmap = bitmapProvider.resolveOrFetch(
            locationGroupId = destination.locationGroupId,
            tspId = destination.tspId
        )
        val name = destination.name
        val arrivalTime = DateFormatter.formatRelative(destination.arrival.time, false)
        val arrivalPlatform = destination.arrival.stop?.platform
        val arrival = WaypointTimeDetailsUi(
            time = arrivalTime,
            platform = arrivalPlatform,
            showPlatform = true
        )
        val bikesharingStation = destination.bikesharingStation
        val parking = destination.parking
        val uiModel = TripDetailsWaypointUi(
            name = name,
            arrival = arrival,
            departure = null,
            bikesharingStation = bikesharingStation,
            parking = parking,
            bitmap = bitmap,
            waitMinutes = null,
            locationGroup = lg
        )
        return uiModel
    }

    /**
     * An origin only has a departure, so arrival and wait are null.
     */
    private suspend fun buildOrigin(origin: Origin): TripDetailsWaypointUi {
        val lgob = tspProvider.getLocationGroup(origin.locationGroupId, origin.tspId)
        val bitmap = bitmapProvider.resolveOrFetch(
            locationGroupId = origin.locationGroupId,
            tspId = origin.tspId
        )
        val name = origin.name
        val departureTime = DateFormatter.formatRelative(origin.departure.time, false)
        val departurePlatform = origin.departure.stop?.platform
        val departure = WaypointTimeDetailsUi(
            time = departureTime,
            platform = departurePlatform,
            showPlatform = true
        )
        val wp = TripDetailsWaypointUi(
            name = name,
            arrival = null,
            departure = departure,
            bikesharingStation = origin.bikesharingStation,
            parking = origin.parking,
            bitmap = bitmap,
            waitMinutes = null,
            locationGroup = lgob
        )
        return wp
    }

    private suspend fun buildWaypoint(ww: Waypoint): TripDetailsWaypointUi {
        val lgob = tspProvider.getLocationGroup(ww.locationGroupId, ww.tspId)
        val bitmap = bitmapProvider.resolveOrFetch(
            locationGroupId = ww.locationGroupId,
            tspId = ww.tspId
        )
        val name = ww.name
        val arrivalTime = DateFormatter.formatRelative(ww.arrival.time, false)
        val arrivalPlatform = ww.arrival.stop?.platform
        val arrival = WaypointTimeDetailsUi(
            time = arrivalTime,
            platform = arrivalPlatform,
            showPlatform = true
        )
        // A waypoint without a departure has a null departure row; when departure and arrival
        // times are equal, the departure platform is hidden.
        val departure = ww.departure?.let {
            WaypointTimeDetailsUi(
                time = DateFormatter.formatRelative(it.time, false),
                platform = it.stop?.platform,
                showPlatform = ww.arrival.time != it.time
            )
        }
        val wp = TripDetailsWaypointUi(
            name = name,
            arrival = arrival,
            departure = departure,
            bikesharingStation = ww.bikesharingStation,
            parking = ww.parking,
            bitmap = bitmap,
            waitMinutes = ww.wait,
            locationGroup = lgob
        )
        return wp
    }

    /**
     * Trips without a record reference hide the logbook section; others are checked against the
     * cached logbook windows keyed by record reference.
     */
    private fun classifyTrip(trip: Trip): FeatureList {
        val recordReference = trip.recordReference
        return if (recordReference == null) {
            Hide.INSTANCE
        } else {
            val departureTime = trip.origin.departure.time
            val arrivalTime = trip.destination.arrival.time
            val existing = LocationCacheHolder.cache
            // A trip already in the cache under its record reference counts as added, whatever its
            // times.
            val alreadyAdded = existing.containsKey(recordReference)
            val status = if (alreadyAdded) {
                AlreadyAddedResult
            } else {
                // Overlap means the trip starts before a cached entry ends and ends after it
                // starts, so touching windows do not overlap. For a cached 10:00–11:00 entry, a
                // trip 11:00–12:00 fails departure.isBefore(11:00) and stays available.
                val match = existing.values.any { (start, end) -> departureTime.isBefore(end) && arrivalTime.isAfter(start) }
                when {
                    match -> OverlappingResult
                    else -> AvailableResult
                }
            }

            // Maps the intermediate result onto the logbook UI state that TripDetailsUi carries.
            when (status) {
                AlreadyAddedResult -> AlreadyAddedToLogbook.INSTANCE
                AvailableResult -> CanBeAddedToLogbook.INSTANCE
                OverlappingResult -> TimeOverlapWithExistingLogbookEntry.INSTANCE
            }
        }
    }

    /**
     * Replaces only the logbook state of the mapped trip at index and keeps the others; an index
     * outside the list leaves every trip unchanged.
     */
    private fun updateComponent(index: Int, status: FeatureList) {
        val comps = _pagerState.value.trips.mapIndexed { i, trip ->
            if (i == index) trip.copy(logbookState = status) else trip
        }
        _pagerState.update { it.copy(trips = comps) }
    }

}
