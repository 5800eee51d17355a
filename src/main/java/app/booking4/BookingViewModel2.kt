package app.booking4

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import app.availability3.AppHelpers
import app.billing.result.BookingProvider
import app.booking5.ProductDetailsUIData
import app.booking5.ProductMapper2
import app.booking6.BookingView
import app.booking6.isActive
import app.booking9.BookingRepositoryImpl
import app.booking9.BookingTripStoreKey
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
import app.tsp.getTsp
import actionbutton.ActionButtonData
import app.ui.common2.AppUiUtils
import app.ui.event.OpenProfile
import app.ui.event.Search
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.data.mapping.ProductMapper
import com.quavatra.android.fluidhub.data.model.BookingDataWithTrip
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Tsp
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mapstruct.factory.Mappers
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

    var bookingData: BookingData? = null
    var msp: Msp? = null
    var tsp: Tsp? = null
    var loadJob: Job? = null

    val headerState = MutableLiveData<RentalActiveCardDto?>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val selectedTab = MutableLiveData<Int?>(null)

    val actions = MutableLiveData<ActionButtonData?>()

    val header = MutableLiveData<RentalActiveCardDto?>()
    val infoCard = MutableLiveData<RentalStartEndCardDto?>()
    val tripState = MutableLiveData<BookedTripViewData?>()
    val unlockState = MutableLiveData<RentalUnlockCardDto?>()
    val priceState = MutableLiveData<ParkingCardData?>()
    val vehicleState = MutableLiveData<ProductDetailsUIData?>()

    val pickupState = MutableLiveData<PickupPointDto?>()
    val returnState = MutableLiveData<PickupPointDto?>()

    val mapState = MutableLiveData<MapBookingUiState?>()
    val supportState = MutableLiveData<SupportSectionDto?>()

    val messageState = MutableLiveData<RentalMessageStatusDto?>()
    val refreshState = MutableLiveData<RentalRefreshBannerDto?>()

    val navigationState = MutableLiveData<RentalNavButtonDto?>()
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    /** Sends [event] to the screen through [eventFlow]. */
    fun sendEvent(event: Any) {
        viewModelScope.launch { eventChannel.emit(event) }
    }

    /**
     * Calls the support [hotline]: the screen gets the hotline event through [eventFlow] (OpenProfile, the event the
     * other screens post for a provider's support hotline).
     */
    suspend fun callSupportHotline(hotline: String) {
        eventChannel.emit(OpenProfile(hotline))
    }

    override fun getStatus(): RentalBookingChecker = rentalProvider

    override fun getProduct(): PriveRex? = bookingData?.booking?.priveRex

    override fun getName(): String? = bookingData?.bookingId

    override fun getCode(): String? = bookingData?.booking?.tspId

    override fun openSearch() {
        getName()?.let { sendEvent(Search(it)) }

    }

    private fun createSupportAction(supportUrl: String): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165645,
            labelRes = 2131887018,
            contentDescriptionRes = 2131887018,
            onClick = { sendEvent(RentalMessageAction(supportUrl)) }
        )

    private fun createMessageAction(): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165646,
            labelRes = 2131886729,
            contentDescriptionRes = 2131886729,
            onClick = { sendEvent(RentalAction) }
        )

    private fun createCallAction(): ActionButtonData =
        ActionButtonData(
            iconRes = 2131165644,
            labelRes = 2131886695,
            contentDescriptionRes = 2131886695,
            onClick = { sendEvent(RentalAction) }
        )

    fun updateHeader() {
        if (isActive) {
            val supportUrl = tsp?.supportUrl

            val msg = createMessageAction()
            header.value = RentalActiveCardDto(
                imageRes = getProduct()?.vehicleDetails?.vehicle?.image,
                imageUrl = getProduct()?.vehicleDetails?.vehicle?.imageUrl,
                primaryAction = msg,
                pinSection = getProduct()?.vehicleDetails?.unlockPin?.let {
                    PinSectionDto(
                        title = ContextHolder.context.getString(2131886735),
                        text = ContextHolder.context.getString(2131886734),
                        pin = ContextHolder.context.getString(2131886733),
                        null,
                        { sendEvent(RentalAction) },
                        { sendEvent(RentalAction) },
                    )
                },
                secondaryActions = listOfNotNull(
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
                val onEdit = { sendEvent(RentalAction) }
                val minutes = product.vehicleDetails?.bookingStartTime?.let { AppUiUtils.toDisplayMinutes(DateFormatter.durationUntil(it, false).toMinutes()).toInt() } ?: 0
                val timeText = if (minutes in 1..15) {
                    ContextHolder.context.getString(2131887121, minutes)
                } else if (minutes == 0) {
                    DateFormatter.formatTime(OffsetDateTime.now())
                } else {
                    DateFormatter.formatTime(product.vehicleDetails?.bookingStartTime)
                }

                infoCard.value = RentalStartEndCardDto(
                    title = ContextHolder.context.getString(2131886568),
                    timeText = timeText,
                    locationText = product.let { it.origin?.name },
                    buttonText = ContextHolder.context.getString(2131886736),
                    onButtonClick = onEdit,
                )
            }
        } else if (bookingData?.state == BookingState.OPEN && isActive) {
            val onEdit = { sendEvent(RentalAction) }
            infoCard.value = RentalStartEndCardDto(
                title = ContextHolder.context.getString(2131886571),
                timeText = DateFormatter.formatTime(product?.vehicleDetails?.bookingEndTime),
                locationText = product?.let { it.destination?.name },
                buttonText = ContextHolder.context.getString(2131886723),
                onEndClick = onEdit
            )
        } else {
            infoCard.value = null
        }
    }

    fun loadBooking(bookingId: String, isConnected: Boolean) {
        loading.value = true
        viewModelScope.launch {
            val cached = loadCachedBooking(this@BookingDetailViewModel, isConnected, bookingId)
            if (cached is BookingDataWithTrip) {
                loadBookingDetails(this@BookingDetailViewModel, cached)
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
            val bookings = data.bookingData
            viewModel.bookingData = bookings
            viewModel.tsp = bookings?.booking?.tspId?.let { viewModel.tspProvider.getTsp(it) }

            val trip = data.trip
            val tripData = if (trip != null) {
                BookedTripViewData.create(
                    trip,
                    true,
                    viewModel.tspProvider,
                    viewModel.iconProvider,
                    { url: String -> appendBearerToken(viewModel, url) },
                    viewModel.bookingData?.bookingId,
                    viewModel.bitmapProvider
                )
            } else {
                null
            }

            val product = viewModel.bookingData?.booking?.priveRex
            val productData = if (product == null || product.productType != ProductType.ROOM) {
                null
            } else {
                ProductMapper2.mapProduct(
                    Mappers.getMapper(ProductMapper::class.java).fromPriveRex(product),
                    viewModel.bitmapProvider,
                    viewModel::sendEvent
                )
            }

            val bookingData = viewModel.bookingData
            val parkingData = if (bookingData != null && bookingData.booking.priveRex.productType == ProductType.PARKING) {
                viewModel.tsp?.let { tspRecord ->
                    ParkingCardData(
                        tspRecord.title,
                        AppHelpers.iconOf(tspRecord.icon),
                        bookingData
                    )
                }
            } else {
                null
            }

            withContext(Dispatchers.Main) {
                viewModel.tripState.value = tripData
                viewModel.vehicleState.value = productData
                viewModel.priceState.value = parkingData
                viewModel.updateHeader()
                viewModel.updateInfoCard(false)
            }
        }

        suspend fun loadCachedBooking(viewModel: BookingDetailViewModel, isConnected: Boolean?, bookingId: String): Any? {
            return if (isConnected == true) (viewModel.bookingProvider as BookingRepositoryImpl).dataSource.load(BookingTripStoreKey(bookingId), FetchPolicy.Cache) else null
        }
    }
}
