/*
 * Loads a location's products by id and publishes them as wrapped product items through one
 * LiveData, with a second LiveData flagging when a load is running. It also handles product
 * actions: errors become a snackbar, deep links become navigation events, and booking creation is
 * forwarded as an event.
 */
package app.nearby.products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.lazy.ActionOptions
import app.booking.ui.createProductItem
import app.favorites.TspRepository
import app.map.pins.PinRepository
import app.msc.products.LocationProductActions
import app.products.ProductPayloadWrapper
import app.ui.event.CreateBooking
import app.ui.event.MobileDeepLinkAction
import app.ui.model.LookupStatus
import ui.state.BaseViewModel
import ui.state.EventForwarder
import app.billing.result.BookingProvider
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.launch

public final class LocationProductsViewModel(
    bookingProvider: BookingProvider,
    val tspProvider: TspRepository,
    val locationProvider: PinRepository,
) : BaseViewModel(),
    LocationProductActions {

    val loadingLiveData = MutableLiveData<Boolean>()
    val productsLiveData = MutableLiveData<List<ProductPayloadWrapper>>()

    override fun onError(str: String?) {
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onDeepLink(mobileDeepLink: MobileDeepLink?) {
        // A null deep link is ignored.
        if (mobileDeepLink != null) postNavigation(MobileDeepLinkAction(mobileDeepLink))
    }

    override fun onCreateBooking(product: Product) {
        EventForwarder(this, 0).invoke(CreateBooking(product))
    }


    /**
     * Every path inside the coroutine resets loadingLiveData to false; a failed lookup posts a
     * snackbar whose action calls loadProducts again with the same id, while a null location or
     * product list sets the products to null.
     */
    public fun loadProducts(locationId: String?) {
        loadingLiveData.value = true
        val viewModel = this
        viewModelScope.launch {
            val result = locationProvider.loadLocation(locationId!!)
            if (result.resultType != LookupStatus.SUCCESS) {
                postSnackbar(ActionOptions(null, null, { viewModel.loadProducts(locationId) }, 3))
                loadingLiveData.value = false
                return@launch
            }
            val location = result.result as Location?
            if (location == null) {
                productsLiveData.value = null
                loadingLiveData.value = false
                return@launch
            }
            val products = location.products
            if (products == null) {
                productsLiveData.value = null
                loadingLiveData.value = false
                return@launch
            }
            val items = products.map { product ->
                val tsp = tspProvider.loadFromCache(product.tspId) as Tsp
                ProductPayloadWrapper(createProductItem(product, tsp, EventForwarder(viewModel, 0), { viewModel.viewModelScope.launch { viewModel.onProductLink(product) } }))
            }
            productsLiveData.value = items
            loadingLiveData.value = false
        }
    }
}
