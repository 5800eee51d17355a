/*
 * Runs the parking-product lookup behind a parking selection screen and turns product-action
 * callbacks into navigation and snackbar events. startParking shows the loading flag, fetches the
 * product for a route, licence plate and dropoff zone inside viewModelScope, and hands any result
 * to loadProduct. The LocationProductActions callbacks map booking creation and deep links to
 * navigation events, and errors to a snackbar. uiState starts as a ProductDetailsUIData built from
 * empty section placeholders.
 */
package app.lambdas2

import app.billing.result.BookingProvider
import app.billing.result.UserProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.IconCache
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.booking5.BookSectionData
import app.booking5.LocationSectionData
import app.booking5.ProductDetailsUIData
import app.booking5.ProductSectionData
import app.booking5.RentalSectionData
import app.booking5.RoomSectionData
import app.booking5.SlotAvailability
import app.booking5.VehicleSectionData
import app.booking5.ItemSectionData
import app.ui.event.CreateBooking
import app.ui.event.MobileDeepLinkAction
import app.util.lazy.ActionOptions
import app.msc.products.LocationProductActions
import app.favorites.ProductService
import app.favorites.TspRepository
import ui.state.BaseViewModel

@Suppress("LongParameterList")
class ParkingSelectionViewModel(
    val productProvider: ProductService,
    tspProvider: TspRepository,
    bookingProvider: BookingProvider,
    val userProvider: UserProvider,
    val bitmapProvider: IconCache,
) : BaseViewModel(), LocationProductActions {

    /**
     * Set true before the route lookup starts and false once it finishes; postValue lets the
     * coroutine update it off the main thread.
     */
    val loading = MutableLiveData<Boolean>()

    val parkingResult = MutableLiveData<Any>()

    val bookingState = MutableLiveData<Any>()

    var job: Job? = null

    var selectedProduct: Product? = null

    /**
     * Does nothing unless the product has a selection identifier, its workflow is PARKING and a
     * plate is given, so a rental product or a null plate produces no loading change and no
     * request.
     */
    fun startParking(product: Product?, licensePlate: String?, dropoffZoneId: String?) {
        val identifier = product?.selection?.identifier ?: return
        if (product.selection?.workflow == ProductSelectionWorkflow.PARKING && licensePlate != null) {
            loading.postValue(true)
            viewModelScope.launch {
                // The parking product for the plate (with its reference) is the one the go button books.
                productProvider.getProductByRoute(identifier, licensePlate, dropoffZoneId.orEmpty())?.let { loadProduct(it) }
                loading.postValue(false)
            }
        }
    }

    override fun onCreateBooking(product: Product) {
        postNavigation(CreateBooking(product))
    }

    override fun onError(message: String?) {
        // The message argument is not used. Each error posts the same fixed snackbar option.
        postSnackbar(ActionOptions(2131886931))
    }

    override fun onDeepLink(link: MobileDeepLink?) {
        // A null link posts no navigation event.
        if (link != null) postNavigation(MobileDeepLinkAction(link))
    }


    /**
     * Placeholder state before any product loads: no product data, the rental section set to the
     * RENTAL workflow with an UNSELECTED slot, and the other sections filled with false flags and
     * nulls.
     */
    val uiState = MutableLiveData(
        ProductDetailsUIData(
            {},
            ProductSectionData(null, null, null, null),
            null,
            RentalSectionData(
                false,
                ProductSelectionWorkflow.RENTAL,
                null,
                null,
                null,
                SlotAvailability.UNSELECTED
            ),
            RoomSectionData(false, null, null, false, null, null, null),
            BookSectionData(false, false, null),
            LocationSectionData(false, null, null, null, null),
            ItemSectionData(false, null),
            VehicleSectionData(false, null, null, null, null, null, null),
            null
        )
    )

    val selectionState = MutableLiveData<Any>()
}
