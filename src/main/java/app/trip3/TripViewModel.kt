/*
 * Holds the trip overview: loadTrip turns raw trips into per-trip states and SingleTripData for
 * tripList, and selectItem builds the booking summary for one of them. Both run in viewModelScope,
 * with leg details and product lists computed on Dispatchers.Default. items holds the loaded
 * states that selectItem and loadSummaries index into, so selection only has an effect once a
 * loadTrip coroutine has filled it. tripId, kept from loadTrip, is what refreshTrip hands to
 * TripUpdater, which reloads and calls back into loadTrip and selectItem.
 */
package app.trip3
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booktrip.BookTripSection
import app.billing.result.BookingProvider
import app.cache.IconCache
import app.favorites.LegIconRepository
import app.favorites.TspRepository
import app.format.DisplayFormatter
import app.msc.products.LocationProductActions
import app.store3.DataSource
import app.trip.legs.TripDetailsLoader
import app.trip.legs.TripLegLoader
import app.trip.legs.TripOverviewState
import app.trip4.SingleTripData
import app.ui.event.CreateBooking
import app.ui.event.MobileDeepLinkAction
import app.ui.event.UiEvent
import app.util.lazy.ActionOptions
import app.ui.screens.productDescription
import app.availability3.AppHelpers
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.state.BaseViewModel
import ui.state.EventForwarder

/**
 * As LocationProductActions it turns product errors, bookings and deep links into a snackbar, an
 * event or a navigation.
 */
class TripViewModel(
    val tspProvider: TspRepository,
    val bookingProvider: BookingProvider,
    val iconProvider: LegIconRepository,
    val bitmapProvider: IconCache
) : BaseViewModel(), LocationProductActions {
    /**
     * Null until the first loadTrip coroutine finishes; indices follow the trips list given to
     * loadTrip.
     */
    private var items: List<TripOverviewState>? = null
    var hasTripId: Boolean = false
    /**
     * Booking id of the loaded trip; while null, refreshTrip does nothing.
     */
    private var tripId: String? = null
    var selectedItem: TripOverviewState? = null

    /**
     * Starts hidden; selectItem replaces it and loadSummaries(false) hides it again.
     */
    val summary = MutableLiveData(BookTripSection(display = false))
    val updating = MutableLiveData<Boolean>()
    val tripList = MutableLiveData<List<SingleTripData>>()

    /**
     * The message s is ignored; every error shows the same snackbar.
     */
    override fun onError(s: String?) {
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onCreateBooking(product: Product) {
        EventForwarder(this).invoke(CreateBooking(product))
    }


    override fun onDeepLink(link: MobileDeepLink?) {
        if (link != null) postNavigation(MobileDeepLinkAction(link))
    }

    /** A leg's product tapped in the trip overview (TripLegBuilder's tsp handler): selects it as TripSelectProductCoroutine does. */
    fun onSelectProduct(product: Product) {
        viewModelScope.launch { TripSelectProductCoroutine(this@TripViewModel, product)() }
    }

    /** A leg's action in the trip overview (TripLegBuilder's leg handler) goes out as a navigation event. */
    fun navigate(event: UiEvent) {
        postNavigation(event)
    }

    fun loadTrip(tripId: String?, trips: List<Trip>?) {
        // Set at once, before the coroutine runs, so refreshTrip sees the new id while trips are
        // still loading.
        hasTripId = tripId != null
        this.tripId = tripId
        val localTrips = trips ?: listOf<Trip>()

        viewModelScope.launch {
            val tsps = tspProvider.getVisibleTsps(DataSource.Cache)
            // Trips are loaded one after another, and items is replaced only when all are done; a
            // null trips list gives an empty items.
            items = localTrips.mapIndexed { index, trip ->
                val loader = TripLegLoader(
                    tsps, tspProvider, iconProvider, bitmapProvider
                ).also { it.trip = trip }
                withContext(Dispatchers.Default) {
                    TripDetailsLoader(loader, index).load()
                }
            }

            // The commute button needs both a record reference on the trip and the Logbook feature
            // in the flavor config.
            items?.map { item ->
                val showAddCommuteButton =
                    item.trip.recordReference != null && FlavorConfig.get().general.features.contains(
                        FluidGoFeature.Logbook
                    )

                val productRes = withContext(Dispatchers.Default) {
                    TripProductsCoroutine(this@TripViewModel, item.trip, item, this@TripViewModel.hasTripId)()
                }

                SingleTripData(item, productRes, showAddCommuteButton, hasTripId)
            }?.let { trips -> tripList.value = trips } ?: run { tripList.value = null }
        }
    }

    /** Reloads the booked trip (the app bar's refresh): TripUpdater loads it anew and ends the updating state. */
    fun refreshTrip() {
        // Without a booking id nothing is reloaded and updating keeps its value.
        val bookingId = tripId ?: return
        updating.value = true
        viewModelScope.launch { TripUpdater(this@TripViewModel, bookingId).update() }
    }

    /** Shows the booking summary of the selected trip (the pager screen) or hides it (the map and situation screens). */
    fun loadSummaries(visible: Boolean) {
        if (!visible) {
            summary.value = BookTripSection(display = false)
            return
        }
        // Re-selects the current item to rebuild the summary; if it is no longer in items, indexOf
        // gives -1, getOrNull finds nothing and the summary stays as it was.
        selectedItem?.let { selectItem(items?.indexOf(it) ?: -1) }
    }

    fun selectItem(index: Int) {
        // An index out of range, or items still null, leaves selection and summary unchanged.
        items?.getOrNull(index)?.let { item ->
            selectedItem = item
            viewModelScope.launch {
                val trip = selectedItem?.trip
                // Products of the trip and of all its stops that can be identified
                val products = if (trip != null) {
                    ((trip.products ?: listOf()) + (trip.origin.products ?: listOf()) +
                        trip.waypoints.flatMap { it.products ?: listOf() } +
                        (trip.destination.products ?: listOf()))
                        .filter { it.productReference != null || it.identifier != null || it.selection?.identifier != null }
                } else listOf()
                val origin: String
                val selected: String?

                if (products.size >= 2) {
                    origin = AppHelpers.resources.getString(R.string.booking3_booking)
                    selected = AppHelpers.resources.getString(R.string.booking3_select_booking)
                } else if (products.getOrNull(0)?.productType == ProductType.TICKET) {
                    origin = AppHelpers.resources.getString(R.string.ticket_book_ticket)
                    selected = products.lastOrNull()?.let {
                        productDescription(it, tspProvider.loadFromCache(it.tspId)?.title)
                    }
                } else {
                    origin = AppHelpers.resources.getString(2131888607)
                    selected = products.lastOrNull()?.let {
                        productDescription(it, tspProvider.loadFromCache(it.tspId)?.title)
                    }
                }

                // A price is only shown when all products come from the same provider
                val lastTspId = products.lastOrNull()?.tspId ?: ""
                // An empty list passes too and then gives no price. Example: prices 12.0 and none
                // from one provider pick 12.0, as a missing price counts as Double.MAX_VALUE;
                // products from two providers give no price.
                val totalPrice = if (products.all { product -> product.tspId == lastTspId }) {
                    val cheapest = if (products.isEmpty()) null
                    else products.minByOrNull { it.price?.amount ?: Double.MAX_VALUE } ?: products.first()
                    cheapest?.price
                } else null

                summary.value = BookTripSection(
                    products.isNotEmpty(),
                    origin, DisplayFormatter.formatPrice(totalPrice, true) , selected,
                    {
                        // One product is taken at once; several are offered for choice (TripProductSelectionCoroutine).
                        viewModelScope.launch { TripProductSelectionCoroutine(products, this@TripViewModel)() }
                    })
            }
        }
    }
}
