package app.booking4

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import app.booking.error.BookingErrorViewDto
import app.billing.result.BookingProvider
import app.booking5.ProductDetailsUIData
import app.booking5.OfferSummary
import app.booking5.OpenDoorState
import app.booking5.StopParkingState
import app.booking5.mapProduct
import app.booking6.BookingView
import app.booking6.RentalAction
import app.booking6.RentalMessageAction
import app.booking6.isActive
import app.booking9.BookingRepositoryImpl
import app.booking9.OpenDoorAction
import app.cache.IconCache
import app.cache.VideoCache
import app.core.ContextHolder
import app.duration.DateFormatter
import app.favorites.LegIconRepository
import app.favorites.MspCache
import app.favorites.NtpClockProvider
import app.favorites.RentalBookingChecker
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.model.AppBuildInfo
import app.parking.card.ParkingCardData
import app.store3.FetchPolicy
import app.trip.BookedTripViewData
import app.trip.legs.TripDetailsLoader
import app.trip.legs.TripLegLoader
import app.ui.event.OpenRoute
import tsp.findTsp as getTsp
import actionbutton.ActionButtonData
import app.payment2.BookingDetailPaymentCard
import app.store3.DataSource
import app.ui.event.OpenProfile
import app.ui.event.OpenUrl
import app.util.decodeBitmap
import ui.state.EventForwarder
import app.ui.event.Search
import app.ui.event.Share
import app.ui.event.Toggle
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.data.mapping.ProductMapper
import com.quavatra.android.fluidhub.data.model.BookingDataWithTrip
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.Tsp
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mapstruct.factory.Mappers
import app.ticket.ui.ProductAuthorizations
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.flow.MutableStateFlow
import rental.card.dto.PinSectionDto
import rental.card.dto.RentalActiveCardDto
import rental.card.dto.RentalStartEndCardDto

class BookingDetailViewModel(
    val tspProvider: TspRepository,
    private val rentalProvider: RentalBookingChecker,
    val bookingProvider: BookingProvider,
    val mspProvider: MspCache,
    private val iconProvider: LegIconRepository,
    private val settingProvider: TspAreaRepository,
    val ticketVideoCache: VideoCache,
    appBuildInfo: AppBuildInfo,
    val trustedTimeProvider: NtpClockProvider,
    private val bitmapProvider: IconCache,
    val tokenProvider: AuthGateway,
) : BaseViewModel(), BookingView {

    @JvmField var bookingData: BookingData? = null
    @JvmField var msp: Msp? = null
    @JvmField var tsp: Tsp? = null
    var loadJob: Job? = null

    val headerState = MutableLiveData<RentalActiveCardDto?>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val selectedTab = MutableLiveData<Int?>(null)

    @JvmField val actions = MutableLiveData<ActionButtonData?>()

    @JvmField val header = MutableLiveData<RentalActiveCardDto?>()
    @JvmField val infoCard = MutableLiveData<RentalStartEndCardDto?>()
    /** The ticket authorizations' card (the detail's authorizations view; a ticket opens its images). */
    @JvmField val tripState = MutableLiveData<ProductAuthorizations?>()
    @JvmField val unlockState = MutableLiveData<OfferSummary?>()
    /** The booked product (the item's cards; the additional-info view). */
    @JvmField val priceState = MutableLiveData<PriveRex?>()
    @JvmField val vehicleState = MutableLiveData<List<Any>?>()

    @JvmField val pickupState = MutableLiveData<BookingDetailPaymentCard?>()
    @JvmField val returnState = MutableLiveData<Boolean?>()

    @JvmField val mapState = MutableLiveData<BookingErrorViewDto?>()
    @JvmField val supportState = MutableLiveData<Tsp?>()

    /** The booking as it was last loaded (the screen keeps it for its reloads). */
    val states = MutableStateFlow(BookingDetailState(null))

    @JvmField val messageState = MutableLiveData<BookedTripViewData?>()
    @JvmField val refreshState = MutableLiveData<ProductDetailsUIData?>()

    @JvmField val navigationState = MutableLiveData<ParkingCardData?>()
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    /**
     * Sends [event] to the screen: its navigator answers it (postNavigation; the booking detail handles Share and
     * Toggle itself, the navigator the rest), as the view model's other events and the product card's
     * (EventForwarder, where the compiled load passed sendEvent).
     */
    fun sendEvent(event: UiEvent) {
        postNavigation(event)
    }

    /**
     * Calls the support [hotline]: the screen gets the hotline event (OpenProfile, the event the other screens post for
     * a provider's support hotline).
     */
    suspend fun callSupportHotline(hotline: String) {
        sendEvent(OpenProfile(hotline))
    }

    override fun getStatus(): RentalBookingChecker = rentalProvider

    override fun getProduct(): PriveRex? = bookingData?.booking?.priveRex

    override fun getName(): String? = bookingData?.bookingId

    override fun getCode(): String? = bookingData?.booking?.tspId

    // The support actions (RentalMessageAction), as in RentalBaseViewModel: a title is the support page's URL, a note
    // the provider's support hotline; sent to the screen like this view model's other events.
    override fun setTitle(s: String) {
        sendEvent(OpenUrl(s))
    }

    override fun setNote(s: String) {
        sendEvent(OpenProfile(s))
    }

    /** The booking's id (the first id the rental card's unlock event carries). */
    fun bookingId(): String? = bookingData?.bookingId

    /** The booking's provider id: the second id UnlockVehicle carries (UnlockVehicleActivity reads it as "tspId"). */
    fun vehicleId(): String? = getCode()

    /** Hides the unlock PIN again: the rental card as it is, with the PIN section's pin unset (VehicleBookingAction 0 sets it). */
    fun hidePin() {
        val current = header.value ?: return
        header.value = current.copy(pinSection = current.pinSection?.copy(pin = null))
    }

    /** Reloads the booking (PeriodicRefresher, every 30 s while the PIN is shown). */
    fun refresh() {
        getName()?.let { loadBooking(it, false) }
    }

    override fun openSearch() {
        getName()?.let { sendEvent(Search(it)) }

    }

    private fun createSupportAction(supportUrl: String): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165645,
            labelRes = 2131887018,
            contentDescriptionRes = 2131887018,
            onClick = RentalMessageAction(this, supportUrl, 0)
        )

    private fun createMessageAction(): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165646,
            labelRes = 2131886729,
            contentDescriptionRes = 2131886729,
            onClick = RentalAction(this, 0)
        )

    private fun createCallAction(): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165644,
            labelRes = 2131886695,
            contentDescriptionRes = 2131886695,
            onClick = RentalAction(this, 1)
        )

    fun updateHeader() {
        if (isActive) {
            val supportUrl = tsp?.supportUrl

            val msg = createMessageAction()
            header.value = RentalActiveCardDto(
                vehicleImage = getProduct()?.vehicleDetails?.vehicle?.image,
                vehicleImageUrl = getProduct()?.vehicleDetails?.vehicle?.imageUrl,
                keyActionButtonItem = msg,
                pinSection = getProduct()?.vehicleDetails?.unlockPin?.let {
                    PinSectionDto(
                        pinTitle = ContextHolder.context.getString(2131886735),
                        pinButtonTitle = ContextHolder.context.getString(2131886734),
                        pinDescription = ContextHolder.context.getString(2131886733),
                        null,
                        VehicleBookingAction(this, 0),
                        VehicleBookingAction(this, 1),
                    )
                },
                actionButtons = listOfNotNull(
                    createCallAction(),
                    supportUrl?.let(::createSupportAction),
                ),
            )
        }
    }

    fun updateInfoCard(doRefresh: Boolean) {
        val product = getProduct()
        if (bookingData?.state == BookingState.OPEN && product?.vehicleDetails?.earliestPickupTime != null
            && product.productType == ProductType.VEHICLE && product.vehicleDetails?.pickupTime == null &&
            DateFormatter.isInFuture(product.vehicleDetails!!.earliestPickupTime!!, false)
        )
        {
            if (doRefresh) {
                viewModelScope.launch { getName()?.let { loadBooking(it, false) } }
            } else {
                val onEdit = VehicleBookingAction(this, 2)
                val minutes = product.vehicleDetails?.bookingStartTime?.let { DateFormatter.durationUntil(it, false).toMinutes().coerceAtLeast(0L).toInt() } ?: 0
                val timeText = if (minutes in 1..15) {
                    ContextHolder.context.getString(2131887121, minutes)
                } else if (minutes == 0) {
                    DateFormatter.formatTime(OffsetDateTime.now().toLocalTime())
                } else {
                    DateFormatter.formatTime(product.vehicleDetails?.bookingStartTime?.toLocalTime())
                }

                infoCard.value = RentalStartEndCardDto(
                    title = ContextHolder.context.getString(2131886568),
                    time = timeText,
                    locationName = product.let { it.origin?.name },
                    buttonTitle = ContextHolder.context.getString(2131886736),
                    onStartRentalClick = onEdit,
                )
            }
        } else if (bookingData?.state == BookingState.OPEN && isActive) {
            val onEdit = VehicleBookingAction(this, 3)
            infoCard.value = RentalStartEndCardDto(
                title = ContextHolder.context.getString(2131886571),
                time = DateFormatter.formatTime(product?.vehicleDetails?.bookingEndTime?.toLocalTime()),
                locationName = product?.let { it.destination?.name },
                buttonTitle = ContextHolder.context.getString(2131886723),
                onEndRentalClick = onEdit
            )
        } else {
            infoCard.value = null
        }
    }

    /** The parking card's door (ParkingDoorContent reads it): the door being opened; OpenDoorState(false, null) at rest. */
    @JvmField val openDoorResult = MutableLiveData<OpenDoorState?>()

    /** The stop-parking sheet's state (StopParkingSheet shows it, TspRefreshTask sets the result). */
    @JvmField val stopParkingState = MutableLiveData<StopParkingState?>()

    /**
     * The parking card's open-door button (the R8 bag's kind 9, written here): the door [doorId] shows as opening
     * while the booking's door is opened (OpenDoorAction: PUT bookings/{id}/openDoor, through the repository's error
     * handling); then ShowResultAction tells the result in a snackbar and puts the door back at rest, and an opened
     * door's booking is loaded again (a started parking's card offers End parking).
     */
    fun onOpenDoor(doorId: String?) {
        openDoorResult.value = OpenDoorState(true, doorId)
        val id = getName() ?: return
        viewModelScope.launch {
            val repository = bookingProvider as BookingRepositoryImpl
            val opened = repository.errorHandler.callSafely(false) { OpenDoorAction(repository, doorId, id)() }
            @Suppress("UNCHECKED_CAST")
            (ShowResultAction(opened, this@BookingDetailViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            // The door's answer is the booking as it now stands (OpenDoorAction saved it): the card shows it.
            if (opened) loadBooking(id, false)
        }
    }

    /**
     * The parking card's end-parking button (the R8 bag's kind 8, written here): posts Share(booking id, door id), which
     * the booking detail answers with the stop-parking sheet (bookingId = title, doorId = text).
     */
    fun onEndParkingClick(doorId: String?) {
        bookingData?.bookingId?.let { postNavigation(Share(it, doorId)) }
    }

    /** The stop-parking sheet's load: the sheet shows progress while TspRefreshTask stops the parking [bookingId]. */
    fun loadStopParking(bookingId: String?, doorId: String?) {
        stopParkingState.value = StopParkingState()
        val id = bookingId ?: return
        viewModelScope.launch { TspRefreshTask(this@BookingDetailViewModel, id, doorId)() }
    }

    /** The stop-parking sheet's close: Toggle(false), which the booking detail answers by dismissing the sheet only. */
    fun dismissStopParkingModal() {
        sendEvent(Toggle(false))
    }

    fun loadBooking(bookingId: String, isConnected: Boolean) {
        loading.value = true
        viewModelScope.launch {
            // As the compiled load (BookingLoadTask): the booking from the server, then the trip of a booking that has
            // one (tripAvailable) from the trip store, both to loadBookingDetails.
            val latest = bookingProvider.loadBookingData(bookingId, DataSource.Remote)
            if (latest != null) {
                val trip = loadCachedBooking(this@BookingDetailViewModel, latest.booking.priveRex.tripAvailable, bookingId)
                loadBookingDetails(this@BookingDetailViewModel, BookingDataWithTrip(latest, trip))
            }
            loading.value = false
        }
    }

    companion object {
        // Adds the access token (without its "Bearer " prefix) as a query parameter to the URL.
        private suspend fun appendBearerToken(viewModel: BookingDetailViewModel, url: String): String {
            val token = (com.google.firebase.components.i.A(viewModel.tokenProvider) as String?)?.replace("Bearer ", "")

            return if (token != null && !token.isBlank()) {
                Uri.parse(url).buildUpon().appendQueryParameter("bearer", token).build().toString()
            } else {
                url
            }
        }

        suspend fun loadBookingDetails(
            viewModel: BookingDetailViewModel,
            data: BookingDataWithTrip
        ) {
            val bookings = data.booking
            viewModel.bookingData = bookings
            viewModel.tsp = bookings?.booking?.tspId?.let { viewModel.tspProvider.getTsp(it) }

            val trip = data.trip
            // The booked-trip card: the trip's ends and overview; its tap opens the trip detail (OpenRoute with the booking id).
            val tripData = trip?.let { t ->
                val loader = TripLegLoader(viewModel.tspProvider.getVisibleTsps(DataSource.Cache), viewModel.tspProvider, viewModel.iconProvider, viewModel.bitmapProvider).apply { this.trip = t }
                BookedTripViewData(t.origin.name.orEmpty(), DateFormatter.formatDateTime(t.origin.departure.time), t.destination.name.orEmpty(),
                    DateFormatter.formatDateTime(t.destination.arrival.time), TripDetailsLoader(loader, 0).load()) { viewModel.sendEvent(OpenRoute(bookings!!.bookingId)) }
            }

            val product = viewModel.bookingData?.booking?.priveRex
            val productData = if (product == null || product.productType != ProductType.ROOM) {
                null
            } else {
                mapProduct(
                    Mappers.getMapper(ProductMapper::class.java).fromPriveRex(product),
                    viewModel.bitmapProvider,
                    EventForwarder(viewModel)
                )
            }

            val bookingData = viewModel.bookingData
            val parkingData = if (bookingData != null && bookingData.booking.priveRex.productType == ProductType.PARKING) {
                viewModel.tsp?.let { tspRecord ->
                    ParkingCardData(
                        tspRecord.title,
                        decodeBitmap(tspRecord.icon),
                        bookingData
                    )
                }
            } else {
                null
            }

            withContext(Dispatchers.Main) {
                viewModel.messageState.value = tripData
                viewModel.refreshState.value = productData
                // As BookingStateUpdater: the parking card and the product only when there is one.
                parkingData?.let { viewModel.navigationState.value = it }
                viewModel.supportState.value = viewModel.tsp
                product?.let { viewModel.priceState.value = it }
                // The ticket authorizations' card, titled with the product's name (BookingStateUpdater).
                viewModel.tripState.value = r_2.O(bookings)?.ifEmpty { null }?.let {
                    ProductAuthorizations(product?.name, it, trustedTimeProvider = viewModel.trustedTimeProvider)
                }
                viewModel.states.value = BookingDetailState(bookings)
                // The payment card, as the first commit's state update (BookingStateUpdater) builds it: the booking's
                // total and payment summary; its receipt action (BookingEventHandler 2) posts EffectiveCostsRequest.
                val costs = product?.effectiveCostsDetails
                viewModel.pickupState.value = BookingDetailPaymentCard(
                    costs?.total, bookingData?.paymentSummary?.toMutableList(), BookingEventHandler(viewModel, 2), costs
                )
                viewModel.updateHeader()
                viewModel.updateInfoCard(false)
            }
        }

        suspend fun loadCachedBooking(viewModel: BookingDetailViewModel, isConnected: Boolean?, bookingId: String): Trip? {
            return if (isConnected == true) (viewModel.bookingProvider as BookingRepositoryImpl).loadBookingTrip(bookingId, FetchPolicy.Cache) else null
        }
    }
}
