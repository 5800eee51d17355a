/*
 * Keeps the booking-creation flow as one immutable BookingCreationViewState in a MutableStateFlow
 * and moves its displayed screen between steps such as billing loading, summary, passengers,
 * processing, success and error. UI actions change that state through update and copy, and
 * startBookingProcessing and updatePassengers launch helper steps in viewModelScope that get this
 * view model and write back into the same state. processBooking announces the booking to get a
 * nonce, starts the booking process under a time limit and turns the result into success data or
 * the error screen. Billing offers, communities and ride-sharing products come from the injected
 * providers, and one-shot events go out through a shared flow.
 */
package app.booking10

import app.R as appR
import app.billing.result.BillingResult
import app.billing.result.BillingResultConstants
import app.billing.result.BookingProvider
import app.billing.result.MetamodelProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.UserProvider
import app.booking.creation.BookingCreationBilling
import app.booking.creation.BookingCreationRideSharing
import app.booking.creation.BookingCreationUiProperties
import app.favorites.ProductService
import app.favorites.TspRepository
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import app.model.AppBuildInfo
import app.msc.service.BookingService
import app.availability3.AppHelpers as AppResources
import app.tsp.loadFromCache
import app.util.lazy.ActionOptions
import app.auth3.AuthGateway
import app.booking9.startBookingProcess
import android.os.LocaleList
import androidx.lifecycle.viewModelScope
import com.quavatra.biz.api.msc.model.BillingAccountsForBooking
import com.quavatra.biz.api.msc.model.BillingOffer
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.BookingProcessResults
import com.quavatra.biz.api.msc.model.BookingState
import app.booking.ui3.EditableBookingCustomer
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.RequestPassenger
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductRideSharingDetails
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RideSharingProductRequest
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.common.api.internal.R
import com.google.firebase.components.A
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ui.state.BaseViewModel

class BookingViewModel(
    val bookingProvider: BookingProvider,
    val metamodelProvider: MetamodelProvider,
    private val tokenProvider: AuthGateway,
    val bookingApi: BookingService,
    val tspProvider: TspRepository,
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val productProvider: ProductService,
    val userProvider: UserProvider,
    private val appBuildInfo: AppBuildInfo
) : BaseViewModel() {

    var billingAccountsForBooking: BillingAccountsForBooking? = null

    /**
     * Backing flag of isRegistrationShown; startBookingProcessing clears it before the data check
     * runs.
     */
    internal var loading = false

    /** Set once the registration steps were shown instead of booking: [loading], so the booking goes on when they close (onResume). */
    var isRegistrationShown: Boolean
        get() = loading
        set(value) { loading = value }
    /**
     * In this class every change goes through update with copy, so collectors of uiStateFlow get a
     * new value each time.
     */
    val uiState = MutableStateFlow(BookingCreationViewState())
    val uiStateFlow = uiState.asStateFlow()

    /** The same state, under the name the booking steps write it by. */
    val _uiState: MutableStateFlow<BookingCreationViewState>
        get() = uiState

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until current collectors take it.
     */
    val events = MutableSharedFlow<BookingCreationEvent>()
    val eventFlow = events.asSharedFlow()

    var pendingRequest: Job? = null

    /**
     * Asks for the offer again for the selected billing account and the given product, and returns
     * the current billing with both the selected and own offer replaced by the answer. With no
     * selected offer, no account identifier, or no product or product reference, the current
     * billing comes back unchanged and nothing is requested. The result is only returned, not
     * written to uiState, so the caller stores it; if the conversion gives null, both offers
     * become null.
     */
    suspend fun refreshBillingOffer(pdt: Product?): BookingCreationBilling? {
        val billingAccount = uiState.value.billing?.billingOfferSelected?.billingAccount
        val identifier: String = billingAccount?.identifier ?: return uiState.value.billing
        val reservationProductIdentifier: String = pdt?.productReference ?: return uiState.value.billing
        // May be null; it is passed on as it is, so a request without a credit account is still
        // made.
        val creditOfferBillingAccountIdentifier: String? =
            uiState.value.billing?.billingOfferSelected?.creditBillingAccountIdentifier

        val result: BillingOffer? = requestBillingOffer(
            billingAccountIdentifier = identifier,
            reservationProductIdentifier = reservationProductIdentifier,
            creditOfferBillingAccountIdentifier = creditOfferBillingAccountIdentifier
        ).toBillingOffer()


        return uiState.value.billing?.copy(
            billingOfferSelected = result,
            billingOfferOwn = result,
        )
    }

    /**
     * The price text and the communities are worked out before either branch runs, and resolving
     * the communities suspends, so the state is read only after they are known.
     */
    suspend fun updateBookingSummary(
        productType: ProductType?,
        rideSharingDetails: ProductRideSharingDetails?,
        estimatedCost: Price?,
        isFixedRate: Boolean?
    ) {
        val priceDescription = productType.asDisplayString(estimatedCost)
        val communities = resolveCommunities(rideSharingDetails?.communityTspIds)


        // Once the summary is showing, only the communities and button text are refreshed, and
        // billing is kept as it is. The first entry builds new ride-sharing and UI properties, and
        // that is the only place isFixedRate is written into billing.
        if (uiState.value.displayedScreen == BookingStep.BOOKING_SUMMARY) {
            // If rideSharing is still null, copy is not called and it stays null, so the new
            // communities are dropped in this branch.
            val updatedRideSharing = uiState.value.rideSharing?.copy(
                communities = communities,
            )
            val updatedUi = uiState.value.uiProperties?.copy(buttonText = priceDescription)
            uiState.update {
                it.copy(
                    rideSharing = updatedRideSharing,
                    uiProperties = updatedUi,
                )
            }
        } else {
            uiState.update {
                it.copy(
                    billing = uiState.value.billing?.copy(skippedPaymentSelection = isFixedRate),
                    rideSharing = BookingCreationRideSharing(
                        communities = communities
                    ),
                    uiProperties = BookingCreationUiProperties(buttonText = priceDescription),
                    displayedScreen = BookingStep.BOOKING_SUMMARY
                )
            }
        }

    }

    /**
     * Also shown by updatePassengers while the product is asked for again.
     */
    fun setBillingAccountsLoading() {
        uiState.update { it.copy(displayedScreen = BookingStep.BILLING_ACCOUNTS_LOADING) }
    }

    fun setNoValidBillingAccount() {
        uiState.update { it.copy(displayedScreen = BookingStep.NO_VALID_BILLING_ACCOUNT) }
    }

    /**
     * Books the product: the product reference is chosen, the booking is announced, the process is
     * started and the outcome selects the success or error screen.
     */
    suspend fun processBooking(pdt: Product?) {
        // When offerRequired is true, the reference of the selected billing offer is booked
        // instead of the product's own; null or false uses pdt.productReference. If the chosen
        // reference is null, a snackbar is posted and no request is made.
        val productReference = if (pdt?.offerRequired == true) {
            uiState.value.billing?.billingOfferSelected?.productReference
        } else {
            pdt?.productReference
        } ?: run {
            postSnackbar(ActionOptions())
            return
        }

        // Any exception, including the timeout below, ends on the error screen.
        try {
            val token = tokenProvider.A().orEmpty()
            // All default locales, joined as comma-separated language tags.
            val locale = LocaleList.getDefault().toLanguageTags()
            // Must come first: its nonce is handed to startBookingProcess.
            val announcement = bookingApi.announceBooking(locale, token)
            val nonce = announcement.nonce
            // 60 seconds become 60000 ms; only the start call is bounded, not the announcement.
            val result: BookingProcessResults = withTimeout(
                Duration.ofSeconds(BOOKING_TIMEOUT).toMillis()
            ) {
                bookingApi.startBookingProcess(productReference, null, null, nonce, null, token)
            }
            val products: List<BookingProcessResult>? = result.products
            // A single ERROR or FAILED product fails the whole booking even if others succeeded,
            // and a null list fails too; an empty list has no failing entry and so goes on to
            // success.
            if (products == null || products.any {
                    it.state == BookingState.ERROR || it.state == BookingState.FAILED
                }
            ) {
                setBookingError()
            } else {
                // The cached TSP gives the title and hint for the success texts and may be null.
                val tsp = tspProvider.loadFromCache(pdt?.tspId)

                val successData = buildBookingResult(
                    pdt,
                    tsp,
                    result
                )

                uiState.update { it.copy(displayedScreen = BookingStep.BOOKING_SUCCESS,
                    bookingSuccessUiData = successData) }

            }
        } catch (e: Exception) {
            setBookingError()
        }
    }

    fun startBookingProcessing() {
        uiState.update { it.copy(displayedScreen = BookingStep.BOOKING_PROCESSING) }
        // Taken up once: the check below sets it again while the data is incomplete.
        loading = false

        // The user's data is checked for the booking first (ProductSelectionResolver: incomplete data, such as a licence
        // not yet verified, opens the missing-profile steps), then the product is booked.
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled with the view model.
            ProductSelectionResolver(this@BookingViewModel).resolve()
        }
    }

    /** The summary's passengers row: the passenger editor opens for a PASSENGERS selection with an identifier. */
    fun onManagePassengersClicked() {
        val selection = uiState.value.productToBeBooked?.product?.selection
        if (selection?.workflow == ProductSelectionWorkflow.PASSENGERS && selection.identifier != null) {
            uiState.update { it.copy(displayedScreen = BookingStep.MANAGE_PASSENGERS) }
        }
    }

    /** The passenger editor's confirm: the product is asked for again for these passengers (their requirements' keys). */
    fun updatePassengers(passengers: List<EditableBookingCustomer>) {
        val identifier = uiState.value.productToBeBooked?.product?.selection?.identifier ?: return
        setBillingAccountsLoading()
        // One RequestPassenger per edited passenger, in the same order, carrying the keys of that
        // passenger's requirements; a passenger with no requirements gives a null key list.
        val request = PassengersProductRequest(identifier, passengers.map { RequestPassenger(it.customer.requirements?.map { r -> r.key }) })
        // The edited passengers are handed on with the request to LoadedProductListState.
        viewModelScope.launch { LoadedProductListState(this@BookingViewModel, request, passengers).run() }
    }

    /** A passenger error is dismissed back to the passenger editor. */
    fun onHidePassengerError() {
        uiState.update { it.copy(displayedScreen = BookingStep.MANAGE_PASSENGERS) }
    }

    fun setBookingError() {
        uiState.update { it.copy(displayedScreen = BookingStep.BOOKING_ERROR) }

    }

    /**
     * Shows the cost-centers sheet when no sheet or another sheet is open, and closes it when it
     * is the one open.
     */
    fun toggleCostCenters() {
        val newSheet =
            if (uiState.value.displayedSheet == BillingSource.COST_CENTERS) null else BillingSource.COST_CENTERS
        uiState.update { it.copy(displayedSheet = newSheet) }
    }


    /**
     * Returns the provider's result unchanged; when it equals BillingResultConstants it also marks
     * the account as lacking funds. Nothing in this class sets that flag back to true.
     */
    suspend fun requestBillingOffer(
        billingAccountIdentifier: String,
        reservationProductIdentifier: String,
        creditOfferBillingAccountIdentifier: String?,
    ): BillingResult {
        val result = bookingProvider.fetchBillingOffer(
            reservationProductIdentifier = reservationProductIdentifier,
            billingAccountIdentifier = billingAccountIdentifier,
            creditOfferBillingAccountIdentifier = creditOfferBillingAccountIdentifier
        )

        if (result == BillingResultConstants) {
            uiState.update {
                it.copy(
                    hasBillingAccountSufficientFunds = false
                )
            }
        }

        return result
    }


    /**
     * A null list gives an empty list without any lookup. Ids with no community are dropped, so
     * the result can be shorter than ids while keeping their order, and each found one is mapped
     * with privacy level PRIVATE.
     */
    suspend fun resolveCommunities(ids: List<String>?): List<RideSharingCommunity> {

        if (ids == null) return emptyList()

        return ids.mapNotNull { id ->
            rideSharingCommunitiesProvider.observeCommunity(id)?.R(
                privacyLevel = PrivacyLevel.PRIVATE
            )
        }
    }

    /**
     * A null product or a product without identifier gives null without a request. The request
     * carries the passenger message from the current ride-sharing state, which is null when none
     * was entered.
     */
    suspend fun fetchProductByIdentifier(pdt: Product?): Product? {

        if (pdt == null) return null
        val identifier = pdt.identifier ?: return null

        val productRequest = RideSharingProductRequest(
            identifier = identifier,
            message = uiState.value.rideSharing?.passengerMessage
        )

        // The cast lets a null data come back as null, but any other type that is not a Product
        // throws ClassCastException.
        return productProvider.requestRideSharingProduct(productRequest).data as Product?

    }

    companion object {
        /**
         * In seconds; processBooking turns it into milliseconds for withTimeout.
         */
        const val BOOKING_TIMEOUT = 60L

        /**
         * Builds the success screen from the product type, the TSP and the booking result. Most
         * types put the TSP title into both texts; ITEM and TICKET use no title in either, and
         * RIDE_SHARING uses it only in the message, not the sub-message. With a null product or
         * product type, both texts are null.
         */
        @JvmStatic
        fun buildBookingResult(
            pdt: Product?,
            tsp: Tsp?,
            bookingResults: BookingProcessResults,
        ): BookingSuccessUiData {
            // Null when no TSP was cached; it is still passed to the string formats.
            val title = tsp?.title
            val headerMsg = pdt?.productType?.let {
                // Covers every ProductType case, so a new enum value makes this when fail to
                // compile until a branch is added.
                when (it) {
                    ProductType.PARKING -> AppResources.resources.getString(
                        appR.string.booking_success_message_parking,
                        title
                    )

                    ProductType.VEHICLE -> AppResources.resources.getString(
                        appR.string.booking_success_message_vehicle,
                        title
                    )

                    ProductType.RIDE -> AppResources.resources.getString(
                        appR.string.booking_success_message_ride,
                        title
                    )

                    ProductType.RIDE_SHARING -> AppResources.resources.getString(
                        appR.string.booking_success_message_ride_sharing,
                        title
                    )

                    ProductType.VEHICLE_ON_DEMAND -> AppResources.resources.getString(
                        appR.string.booking_success_message_vehicle_on_demand,
                        title
                    )

                    ProductType.ROOM -> AppResources.resources.getString(
                        appR.string.booking_success_message_room,
                        title
                    )

                    ProductType.ITEM -> AppResources.resources.getString(
                        appR.string.booking_success_message_item
                    )

                    ProductType.TICKET -> AppResources.resources.getString(
                        appR.string.booking_success_message_ticket
                    )
                }
            }


            val headerSubMsg = pdt?.productType?.let {
                when (it) {
                    ProductType.PARKING -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_parking,
                        title
                    )

                    ProductType.VEHICLE -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_vehicle,
                        title
                    )

                    ProductType.RIDE -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_ride,
                        title
                    )

                    ProductType.RIDE_SHARING -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_ride_sharing
                    )

                    ProductType.VEHICLE_ON_DEMAND -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_vehicle_on_demand,
                        title
                    )

                    ProductType.ROOM -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_room,
                        title
                    )

                    ProductType.ITEM -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_item
                    )

                    ProductType.TICKET -> AppResources.resources.getString(
                        appR.string.booking_success_submessage_ticket
                    )
                }
            }

            // The TSP's own hint, shown as is; null without a TSP.
            val bonusMsg = tsp?.bookingSuccessfulHint
            // Only the first booking result counts; a null or empty list gives a null booking id.
            val bookingId = bookingResults.products?.firstOrNull()?.bookingId

            // Read from the first result's booking, not from pdt, and null when any step of that
            // chain is missing.
            val pdtType = bookingResults.products?.firstOrNull()?.booking?.priveRex?.productType

            return BookingSuccessUiData(headerMsg, headerSubMsg, bonusMsg, bookingId, pdtType)
        }

    }

}
