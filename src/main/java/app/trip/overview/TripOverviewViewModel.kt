/*
 * Turns a trip's products into an ordered list of leg headers and product rows for an overview
 * screen. refresh() splits the products by the given references and runs buildItems() on each part
 * off the main thread. It then publishes the combined list to items on the main thread, while
 * loadingFlow tracks the work. buildItems() groups products by the legs that reference them and
 * builds rows whose booking callbacks launch in viewModelScope. The LocationProductActions
 * overrides turn booking, error and deep-link callbacks into navigation or snackbar events.
 */
package app.trip.overview

import androidx.lifecycle.viewModelScope
import app.billing.result.BookingProvider
import app.booking.ui.createProductItem
import app.cache.IconCache
import app.favorites.LegIconRepository
import app.favorites.TspRepository
import app.msc.products.LocationProductActions
import app.trips.TripLegs
import app.tsp.loadFromCache
import app.ui.event.CreateBooking
import app.ui.event.MobileDeepLinkAction
import app.util.lazy.ActionOptions
import app.ui.event.UiEvent
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Trip
import id.buildLegOverviewItem
import com.squareup.picasso.Picasso
import app.availability3.AppContext
import id.LegOverviewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.state.BaseViewModel

class TripOverviewViewModel(
    private val tspProvider: TspRepository,
    bookingProvider: BookingProvider,
    private val iconProvider: LegIconRepository,
    private val bitmapProvider: IconCache
) : BaseViewModel(), LocationProductActions {
    var trip: Trip? = null

    // The activity's product references until refresh() replaces them with the built list items.
    var items: List<Any>? = null

    override fun onCreateBooking(product: Product) {
        postNavigation(CreateBooking(product))
    }

    override fun onError(message: String?) {
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onDeepLink(link: MobileDeepLink?) {
        // A null link is dropped, so no navigation event is posted.
        if (link != null) postNavigation(MobileDeepLinkAction(link))
    }


    private val productState = MutableStateFlow<Product?>(null)

    val productFlow = productState.asStateFlow()
    private val loadingState = MutableStateFlow(false)

    val loadingFlow = loadingState.asStateFlow()

    private val errorState = MutableStateFlow(false)

    val errorFlow = errorState.asStateFlow()

    /**
     * Returns rows grouped by leg set. For example, with product A on legs 0 and 1, B on leg 2 and
     * C on legs 0 and 1, the result is header(0,1), A, C, header(2), B. An empty product list
     * gives an empty result.
     */
    private suspend fun buildItems(
        products: List<Product>,
        legs: List<Leg>
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // Group products by the indices of the legs that reference them
        val itemsByLeg = mutableMapOf<List<Int>, MutableList<Product>>()
        products.forEach { product ->
            val legIndices = mutableListOf<Int>()
            legs.forEachIndexed { legIndex, leg ->
                if (leg.productReferences?.contains(product.reference) == true) {
                    legIndices.add(legIndex)
                }
            }
            // mutableMapOf keeps insertion order, so groups of equal size stay in first-seen order
            // after the stable sort below.
            val list = itemsByLeg.getOrPut(legIndices) {
                mutableListOf()
            }
            list.add(product)
        }
        // Each group adds one LegHeaderItem with its legs, then its products, in the order
        // the sort gives: groups referenced by more legs first.
        itemsByLeg.map { (legIndices, products) -> Pair(legIndices, products) }
            .sortedWith { left, right -> compareValues(right.first.size, left.first.size) }
            .forEach { (legIndices, products) ->
                val legItems = mutableListOf<LegOverviewItem>()
                legIndices.forEachIndexed { index, legIndex ->
                    val leg = legs.getOrNull(legIndex)
                    val tsp = loadFromCache(tspProvider, leg?.tspId)

                    val legItem = leg?.let {
                        buildLegOverviewItem(
                            it,
                            tsp,
                            iconProvider,
                            false,
                            index < legIndices.lastIndex,
                            false,
                            null,
                            null,
                            bitmapProvider
                        )
                    }
                    legItem?.let {
                        legItems.add(it)
                    }
                }
                items.add(LegHeaderItem(legItems))
                products.forEach { product ->
                    product.vehicleOnDemandDetails?.vehicle?.imageUrl?.let {
                        Picasso.get().load(it).fetch()
                    }
                    product.vehicleDetails?.vehicle?.imageUrl?.let {
                        Picasso.get().load(it).fetch()
                    }

                    val listItem: ListItem
                    val tsp = loadFromCache(tspProvider, product.tspId)
                    // Tickets get the simpler ProductOverview row. Every other type goes through
                    // createProductItem and is wrapped in ProductListItem.
                    if (product.productType == ProductType.TICKET) {
                        listItem = ProductOverview(
                            tsp = tsp,
                            product = product,
                            onBookProductAction = {
                                viewModelScope.launch {
                                    onProductLink(product)
                                }
                            }
                        )
                    } else {
                        val productItem = createProductItem(
                            product, tsp = tsp,
                            refreshFunction = { postNavigation(it as UiEvent) },
                            bookProductFunction = {
                                viewModelScope.launch {
                                    onProductLink(product)
                                }
                            }
                        )
                        listItem = ProductListItem(productItem)
                    }
                    items.add(listItem)
                }
            }
        return items
    }

    fun refresh(
        trip: Trip,
        productReferences: List<Int>,
        refresh: Boolean
    ) {
        // The loading flag is only raised for an explicit refresh, but it is always cleared once
        // the list is published.
        if (refresh) {
            loadingState.value = true
        }
        // Partitioning and building run on Dispatchers.Default, and items is only assigned back on
        // Main.
        viewModelScope.launch(Dispatchers.Default) {
            val tripProducts = trip.products ?: emptyList()
            val buyProducts = mutableListOf<Product>()
            val bookingProducts = mutableListOf<Product>()
            tripProducts.forEach { product ->
                if (productReferences.contains(product.reference)) {
                    buyProducts.add(product)
                } else {
                    bookingProducts.add(product)
                }
            }
            val legs = TripLegs.getAllTripLegs(trip)

            val items = mutableListOf<ListItem>()
            items.addAll(buildItems(buyProducts, legs))

            val bookingItems = buildItems(bookingProducts, legs)
            // The MoreOffersItem header is added only when at least one other product exists, so a
            // trip with only the listed products shows no offers header.
            if (bookingItems.isNotEmpty()) {
                val bookItem = MoreOffersItem(AppContext.context.getString(R.string.button_book))
                items.add(bookItem)
                items.addAll(bookingItems)
            }

            // Assigning items and clearing the loading flag on Main keeps both updates on the UI
            // thread together.
            withContext(Dispatchers.Main) {
                this@TripOverviewViewModel.items = items
                loadingState.value = false
            }
        }
    }
}
