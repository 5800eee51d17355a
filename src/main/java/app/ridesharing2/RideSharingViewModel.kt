/*
 * Loads one ride-sharing item by id and role and publishes it as a ReservationState for a details
 * screen with a map. select records the selection, cancels any earlier collection and starts a
 * coroutine in viewModelScope that collects either the passenger product flow or the driver ride
 * flow. Each emitted item goes through a build…State method that assembles the details model
 * (title, stops, communities, rewards, available actions), start and end map markers and a camera
 * bounds spanning origin and destination, then replaces the state. The first result after the
 * FirstTimeLoading placeholder becomes FirstTimeLoaded; later emissions become Loaded.
 */
package app.ridesharing2
import com.quavatra.android.fluidhub.R

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.availability3.AppHelpers as ResourceAppHelpers
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.booking3.BookingUtils
import app.cache.IconCache
import app.duration.DateFormatter
import app.favorites.LocationProvider
import app.favorites.ProductService
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import app.journey.MapMarkerData
import app.journey.JourneyRequest
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import app.map.camera.BoundsUpdate
import app.map2.MapUtils
import app.model.LatLng2
import app.model.RewardCommunity
import app.favorites.observeProduct
import app.util.decodeBitmap
import app.ridesharing.RideSharingItem
import app.ridesharing.TripDirection
import ui.community.CancelType
import ui.community.EditType
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingOfferReward
import com.quavatra.biz.api.msc.model.RideSharingRecurringRide
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideState
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.RideSharingReward
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.android.gms.maps.model.LatLngBounds
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class RideSharingViewModel(
    rideSharingProvider: RideSharingProvider,
    bitmapProvider: IconCache,
    deviceLocationProvider: LocationProvider,
    productProvider: ProductService,
    rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    connectionsProvider: CommunityConnectionsProvider,
) : BaseViewModel() {

    /**
     * Set by select before any loading starts, so these hold the latest selection even while its
     * data is still being fetched; nothing in this class reads them back.
     */
    var currentId: String? = null
    var currentType: RideRole? = null

    val rideSharingProvider: RideSharingProvider = rideSharingProvider
    val bitmapProvider: IconCache = bitmapProvider
    val deviceLocationProvider: LocationProvider = deviceLocationProvider
    val productProvider: ProductService = productProvider
    val communitiesProvider: RideSharingCommunitiesProvider = rideSharingCommunitiesProvider
    val connectionsProvider: CommunityConnectionsProvider = connectionsProvider

    /**
     * Starts as InitialState.INSTANCE, which select compares against to decide whether to publish
     * the FirstTimeLoading placeholder; every later write happens in select or in the coroutine it
     * launches.
     */
    val stateFlow = MutableStateFlow<ReservationState>(InitialState.INSTANCE)
    val state = stateFlow.asStateFlow()

    /**
     * The collection started by the most recent select; it is cancelled on the next select so that
     * only one item's flow can write to the state.
     */
    private var selectJob: Job? = null

    /**
     * Returns null when either point is missing, which leaves the caller without a camera update;
     * two identical points give a bounds of zero size.
     */
    private fun boundsOf(a: LatLng2?, b: LatLng2?): LatLngBounds? {
        if (a == null || b == null) return null
        val latLng1 = MapUtils.toLatLng(a)
        val latLng2 = MapUtils.toLatLng(b)
        val bounds = LatLngBounds.Builder().apply {
            include(latLng1)
            include(latLng2)
        }.build()
        return bounds
    }

    /**
     * Driver view of a one-off offer: ride carries the offer and product is null. An offer's
     * origin and destination are read without null checks, so markers and bounds are built
     * whenever the coordinates convert.
     */
    private suspend fun buildOfferState(
        offer: RideSharingOffer,
        first: Boolean,
    ): ReservationState {
        val product = offer
        val uuid = offer.identifier

        val details = loadOfferDetails(product)

        val communities = fetchCommunities(offer.communities)

        val origin = offer.origin.coordinate
        val dest = offer.destination.coordinate

        val marker = createMarkers(origin, dest)
        val originPoint = BookingUtils.toGeoPoint(origin)
        val destinationPoint = BookingUtils.toGeoPoint(dest)
        val bounds = boundsOf(originPoint, destinationPoint)
        val cameraUpdate = bounds?.let { BoundsUpdate(it) }
        // The current state is read at build time so three of its values survive each reload
        // instead of being reset: isExpanded goes into isMyLocationEnabled, isLoading into
        // isContactBottomSheetVisible and subtitle into selectedPhoneNumber.
        val state = stateFlow.value
        val isLoading = state.isLoading
        val filterWarning = state.subtitle
        val isExpanded = state.isExpanded
        // first is true only while the placeholder FirstTimeLoading is showing, so the first
        // emission produces FirstTimeLoaded and every later one produces Loaded with the same
        // fields.
        return if (first) {
            FirstTimeLoaded(id = uuid, ui = details, ride = product, product = null, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
        else {
            Loaded(id = uuid, ui = details, ride = product, product = null, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
    }

    /**
     * Driver view of a recurring ride: both ride and product stay null. Origin and destination are
     * optional here; if either is missing, createMarkers returns an empty list and boundsOf
     * returns null, so the map gets no markers and no camera update.
     */
    private suspend fun buildRecurringRideState(
        recurringRide:RideSharingRecurringRide,
        first: Boolean,
    ): ReservationState {
        val product = recurringRide
        val uuid = recurringRide.identifier

        val details = loadRecurringRideDetails(product)

        val communities = fetchCommunities(recurringRide.communities)

        val origin = recurringRide.origin?.coordinate
        val dest = recurringRide.destination?.coordinate

        val marker = createMarkers(origin, dest)
        val originPoint = origin?.let { BookingUtils.toGeoPoint(it) }
        val destinationPoint = dest?.let { BookingUtils.toGeoPoint(it) }
        val bounds = boundsOf(originPoint, destinationPoint)
        val cameraUpdate = bounds?.let { BoundsUpdate(it) }
        val state = stateFlow.value
        val isLoading = state.isLoading
        val filterWarning = state.subtitle
        val isExpanded = state.isExpanded
        return if (first) {
            FirstTimeLoaded(id = uuid, ui = details, ride = null, product = null, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
        else {
            Loaded(id = uuid, ui = details, ride = null, product = null, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
    }

    /**
     * Passenger view: the product itself is carried in the state, and its communities come from
     * rideSharingDetails.communityTspIds, which may be null and then yields an empty list.
     */
    private suspend fun buildProductState(
        product: Product,
        first: Boolean,
    ): ReservationState {
        val uuid = product.identifier
        val details = loadProductDetails(product)
        val communities = fetchCommunities(product.rideSharingDetails?.communityTspIds)
        val origin = product.origin?.coordinate
        val dest = product.destination?.coordinate
        val marker = createMarkers(origin, dest)
        val originPoint = origin?.let { BookingUtils.toGeoPoint(it) }
        val destinationPoint = dest?.let { BookingUtils.toGeoPoint(it) }
        val bounds = boundsOf(originPoint, destinationPoint)
        val cameraUpdate = bounds?.let { BoundsUpdate(it) }
        val state = stateFlow.value
        val isLoading = state.isLoading
        val filterWarning = state.subtitle
        val isExpanded = state.isExpanded
        return if (first) {
            FirstTimeLoaded(id = uuid, ui = details, ride = null, product = product, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
        else {
            Loaded(id = uuid, ui = details, ride = null, product = product, communities = communities, markers = marker, originCoordinate = originPoint, destinationCoordinate = destinationPoint, cameraUpdate = cameraUpdate, isMyLocationEnabled = isExpanded, isContactBottomSheetVisible = isLoading, selectedPhoneNumber = filterWarning)
        }
    }

    /**
     * Callers pass the composed title as the first argument. Origin and destination are wrapped as
     * RideSharingItem with DEPARTURE and ARRIVAL directions, and null community or reward lists
     * become empty lists so the UI model never holds null for them.
     */
    private fun createRideModel(
        id: String,
        isRideCanceled: Boolean,
        isRideSuspended: Boolean,
        originId : String?,
        originName : String?,
        originArrivalTime: LocalDateTime?,
        destinationId : String?,
        destinationName : String?,
        destinationArrivalTime: LocalDateTime?,
        communities: List<RideSharingCommunity>?,
        passengerState: ReservationListener?,
        rewardCommunities: List<RewardCommunity>?,
        meetingPoint: String?,
        recurringText: String?,
    ): RideSharingDetailsUi {
        val origin = RideSharingItem(originId, originArrivalTime, false, true, originName, TripDirection.DEPARTURE)
        val destination =  RideSharingItem(destinationId, destinationArrivalTime, false, true, destinationName, TripDirection.ARRIVAL)
        return RideSharingDetailsUi(id, isRideCanceled, isRideSuspended, origin,destination, communities.orEmpty(), passengerState, rewardCommunities.orEmpty(), meetingPoint, recurringText)
    }

    /**
     * The title is the formatted departure date inserted into R.string.block, then the category in
     * parentheses: with formatted title T and category Business the result is "T (Business)". All
     * three categories are handled, so the when needs no else branch.
     */
    private suspend fun loadOfferDetails(offer: RideSharingOffer): RideSharingDetailsUi {
        val r = ResourceAppHelpers.resources
        var rideTitle = r.getString(R.string.block, DateFormatter.formatDate(offer.departureTime))

        //Add category to title
        val categoryName = when (offer.category) {
            TripClassification.COMMUTE -> r.getString(R.string.category_commute)
            TripClassification.BUSINESS -> r.getString(R.string.category_business)
            TripClassification.PRIVATE -> r.getString(R.string.category_private)
        }
        rideTitle = listOfNotNull(rideTitle, "($categoryName)").joinToString(" ")

        // Only the CANCELED state marks the offer as canceled; other non-open states are not
        // flagged here.
        val isRideCanceled = offer.state == RideSharingOffer.State.CANCELED

        val originId = offer.origin.identifier
        val originName = offer.origin.name ?: ""
        val originArrivalTime = offer.departureTime.toLocalDateTime()

        val destinationId = offer.destination.identifier
        val destinationName = offer.destination.name ?: ""
        val destArrivalTime = offer.arrivalTime?.toLocalDateTime()
        val communities = fetchCommunities(offer.communities)

        // Requests are sorted into two lists: ACCEPTED or PENDING go into the first, CANCELED or
        // DECLINED into the second, and a request in any other state lands in neither. pendingIds
        // keeps only the PENDING identifiers. A null request list gives three empty lists.
        val requests = offer.requests
        val pendingOrConfirmed = requests?.filter {
            it.state == RideSharingRequestState.ACCEPTED || it.state == RideSharingRequestState.PENDING
        } ?: emptyList()
        val rejectedOrPassive = offer.requests?.filter {
            it.state == RideSharingRequestState.CANCELED || it.state == RideSharingRequestState.DECLINED
        } ?: emptyList()
        val pendingIds = offer.requests?.filter { it.state == RideSharingRequestState.PENDING }?.map { it.identifier } ?: emptyList()
        // An OPEN offer can be cancelled, duplicated or edited; in every other state it can only
        // be duplicated.
        val possibleActions = when(offer.state) {
            RideSharingOffer.State.OPEN -> setOf(
                CancelState.CANCEL, DuplicateState.DUPLICATE, EditAction.EDIT
            )
            else -> setOf(DuplicateState.DUPLICATE)
        }

        // The first argument is true for offers and false for recurring rides; offers also pass
        // their request lists and the RIDE_OFFER cancel and edit types.
        val driverState = DriverDetailState(
            true,
            pendingOrConfirmed,
            rejectedOrPassive,
            pendingIds,
            CancelType.RIDE_OFFER,
            EditType.RIDE_OFFER,
            possibleActions
        )
        // Rewards whose community connection cannot be resolved are dropped, and a missing reward
        // list becomes empty.
        val rewardsList = loadOfferRewards(offer.rewards) ?: emptyList()
        val result =
            createRideModel(
                rideTitle,
                isRideCanceled,
                false,
                originId,
                originName,
                originArrivalTime,
                destinationId,
                destinationName,
                destArrivalTime,
                communities,
                driverState,
                rewardsList,
                offer.message,
                null
            )
        return result
    }

    /**
     * The title is the stored title plus the category in parentheses when one is set. Example:
     * title "Work" with category null stays "Work"; a null title with category Commute gives just
     * "(Commute)"; both null give an empty string.
     */
    private suspend fun loadRecurringRideDetails(recurringRide: RideSharingRecurringRide): RideSharingDetailsUi {
        val r = ResourceAppHelpers.resources
        var rideTitle = recurringRide.title

        //Add category to title
        val categoryName = when (recurringRide.category) {
            null -> null
            TripClassification.COMMUTE -> r.getString(R.string.category_commute)
            TripClassification.BUSINESS -> r.getString(R.string.category_business)
            TripClassification.PRIVATE -> r.getString(R.string.category_private)
        }
        rideTitle = listOfNotNull(rideTitle, categoryName?.let { "($it)" }).joinToString(" ")

        val isRideSuspended = recurringRide.state == RideSharingRecurringRideState.SUSPENDED

        val originId = recurringRide.origin?.identifier ?: ""
        val originName = recurringRide.origin?.name ?: ""
        // The stored departure time is parsed as a LocalTime and attached to today's date;
        // LocalTime.parse throws on a malformed string, which ends the collecting coroutine.
        val originArrivalTime = LocalDateTime.of(LocalDate.now(), LocalTime.parse(recurringRide.departureTime))

        val destinationId = recurringRide.destination?.identifier ?: ""

        val destinationName = recurringRide.destination?.name ?: ""
        val destArrivalTime =
            recurringRide.arrivalTime?.let { LocalDateTime.of(LocalDate.now(), LocalTime.parse(it)) }
        val communities = fetchCommunities(recurringRide.communities)

        // Suspend and edit are offered while the ride is active; a suspended ride offers no
        // actions (its details offer to reactivate it).
        val possibleActions = if (recurringRide.state != RideSharingRecurringRideState.SUSPENDED) {
            setOf(
                SuspendAction.SUSPEND,
                EditAction.EDIT,
            )
        } else {
            emptySet()
        }
        // Recurring rides carry no passenger requests, so all three request lists are empty and
        // only the suspend or edit actions decided above apply.
        val passengerState = DriverDetailState(false,
            emptyList(),
            emptyList(),
            emptyList(),
            CancelType.RECURRING_RIDE,
            EditType.RECURRING_RIDE,
            possibleActions
        )
        // Recurring rides show no rewards.
        val rewardsList = emptyList<RewardCommunity>()
        // Weekday texts are joined with joinToString's default ", " separator; null weekdays give
        // a null recurring text, which the UI model receives as is.
        val days = recurringRide.weekdays?.joinToString { it.weekdayText() }

        val result =
            createRideModel(
                rideTitle,
                false,
                isRideSuspended,
                originId,
                originName,
                originArrivalTime,
                destinationId,
                destinationName,
                destArrivalTime,
                communities,
                passengerState,
                rewardsList,
                recurringRide.message,
                days
            )
        return result
    }

    /**
     * Each id is looked up in the communities provider; ids it returns null for are dropped, the
     * remaining order is kept, and each found community is passed with PrivacyLevel.PRIVATE to
     * build the list entry. A null id list yields an empty list.
     */
    private suspend fun fetchCommunities(communityIds: List<String>?): List<RideSharingCommunity> =
        communityIds?.mapNotNull { communityId ->
            communitiesProvider.observeCommunity(communityId)?.let {
                com.google.android.gms.common.api.internal.q_2.R(it, PrivacyLevel.PRIVATE)
            }
        } ?: emptyList()

    /**
     * A reward is kept only when its community connection, the connection's points and the points
     * term all exist; otherwise it is skipped. The offer's driverAcceptPoints is carried into the
     * model. Returns null, not an empty list, when rewards is null.
     */
    private suspend fun loadOfferRewards(rewards: List<RideSharingOfferReward>?):List<RewardCommunity>? {
        val rewardModels =  rewards?.mapNotNull { reward ->
            val connection = connectionsProvider.observeConnections(reward.communityTspId)
            val points = connection?.points
            val pointsTerm = points?.term
            if (connection == null || points == null || pointsTerm == null) {
                null
            }
            else {
                RewardCommunity(connection.id, connection.name, connection.icon.decodeBitmap(), pointsTerm, reward.points, reward.driverAcceptPoints)
            }
        }
        return rewardModels
    }

    /**
     * Same resolution as loadOfferRewards, but the driver-accept points slot is filled with null.
     */
    private suspend fun loadRideRewards(rewards: List<RideSharingReward>?):List<RewardCommunity>? {
        val rewardModels =  rewards?.mapNotNull { reward ->
            val connection = connectionsProvider.observeConnections(reward.communityTspId)
            val points = connection?.points
            val pointsTerm = points?.term
            if (connection == null || points == null || pointsTerm == null) {
                null
            }
            else {
                RewardCommunity(connection.id, connection.name, connection.icon.decodeBitmap(), pointsTerm, reward.points, null)
            }
        }
        return rewardModels
    }

    /**
     * Passenger details: without an offer departure time the title falls back to the unbooked
     * label. Origin and destination ids are deliberately null, names come from the product and
     * times from the attached offer. The passenger state takes the driver's image, gender and
     * name, all null when no driver is present.
     */
    private suspend fun loadProductDetails(product: Product): RideSharingDetailsUi {
        val r = ResourceAppHelpers.resources
        val offer = product.rideSharingDetails?.offer
        val departureTime: OffsetDateTime? = offer?.departureTime
        var rideTitle = if (departureTime == null) r.getString(R.string.unbooked_ridesharing_label) else r.getString(R.string.block, DateFormatter.formatDate(departureTime))
        val isRideCanceled = false

        val originId: String? = null
        val originName = product.origin?.name ?: ""
        val originArrivalTime: LocalDateTime? = offer?.departureTime?.toLocalDateTime()

        val destinationId: String? = null
        val destinationName = product.destination?.name ?: ""
        val destArrivalTime: LocalDateTime? = offer?.arrivalTime?.toLocalDateTime()
        val communities = fetchCommunities(product.rideSharingDetails?.communityTspIds)


        val driver = product.rideSharingDetails?.driver
        val passengerState = PassengerDetailState(driver?.imageUrl, driver?.image, driver?.gender, driver?.name)
        val rewardsList = loadRideRewards(product.rideSharingDetails?.rewards) ?: emptyList()
        val meetingPoint = product.rideSharingDetails?.message

        val result =
            createRideModel(
                rideTitle,
                isRideCanceled,
                false,
                originId,
                originName,
                originArrivalTime,
                destinationId,
                destinationName,
                destArrivalTime,
                communities,
                passengerState,
                rewardsList,
                meetingPoint,
                null
            )
        return result
    }

    /**
     * Both coordinates are required; if either is null no markers are made. The start pin is
     * anchored at its centre (0.5, 0.5), while the end pin uses MapMarkerData's default anchor.
     * The list is always ordered start, then end.
     */
    private suspend fun createMarkers(
        start: NormalizedWgs84Coordinate?,
        end: NormalizedWgs84Coordinate?,
    ): List<Marker> {
        if (start == null || end == null) return emptyList()
        val bitmapStart = JourneyRequest.defaults.loadBitmap(
            MapMarkerData(
                StaticMarkerIcon(R.drawable.img_start_pin),
                selected = false,
                color = null,
                type = RenderMode.ICON,
                coordinate = start,
                descriptor = null,
                isInteractable = false,
                bitmaps = bitmapProvider,
                anchor = Offset(0.5f, 0.5f),
            )
        )
        val bitmapEnd = JourneyRequest.defaults.loadBitmap(
            MapMarkerData(
                StaticMarkerIcon(R.drawable.img_end_pin),
                selected = false,
                color = null,
                type = RenderMode.ICON,
                coordinate = end,
                descriptor = null,
                isInteractable = false,
                bitmaps = bitmapProvider,
            )
        )
        return listOf(bitmapStart, bitmapEnd)
    }

    /**
     * Records the selection and checks location permission once, at select time, for the
     * placeholder state.
     */
    fun select(id: String, type: RideRole) {
        currentId = id
        currentType = type
        val hasLocationPermission = deviceLocationProvider.hasLocationPermission()
        // Only the very first selection shows FirstTimeLoading; a later select keeps the previous
        // item on screen until new data arrives, and its first result is then a Loaded state
        // rather than FirstTimeLoaded.
        if (stateFlow.value == InitialState.INSTANCE) {
            stateFlow.value = FirstTimeLoading(id, hasLocationPermission, null)
        }
        // Cancelling before relaunching stops the earlier item's flow from overwriting the state
        // of the new selection.
        selectJob?.cancel()
        selectJob = viewModelScope.launch {
            when (type) {
                // Null product emissions are ignored, so the last published state stays visible.
                RideRole.PASSENGER -> productProvider.observeProduct(id).collect { product ->
                    if (product != null) {
                        val newState = buildProductState(product, stateFlow.value is FirstTimeLoading)
                        stateFlow.update { newState }
                    }
                }
                // Both driver roles observe the same ride flow; the runtime type of each emission
                // picks the builder, and any other type is ignored without changing the state.
                RideRole.DRIVER, RideRole.DRIVER_RECURRING -> rideSharingProvider.observeRide(id).collect { ride ->
                    val newState = when (ride) {
                        is RideSharingOffer -> buildOfferState(ride, stateFlow.value is FirstTimeLoading)
                        is RideSharingRecurringRide -> buildRecurringRideState(ride, stateFlow.value is FirstTimeLoading)
                        else -> null
                    }
                    if (newState != null) {
                        stateFlow.update { newState }
                    }
                }
            }
        }
    }
}
