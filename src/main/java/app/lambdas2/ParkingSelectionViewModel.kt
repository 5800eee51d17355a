package app.lambdas2

import app.billing.result.BookingProvider
import app.billing.result.UserProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.IconCache
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import app.map.bridge.Job
import kotlinx.coroutines.launch
import app.booking5.BookSectionData
import details.CompoundSectionData
import details.DefaultDetailsState
import app.booking5.LocationSectionData
import app.booking5.ProductDetailsUIData
import app.booking5.ProductSectionData
import app.booking5.RentalSectionData
import app.booking5.RoomSectionData
import app.booking5.SlotAvailability
import app.booking5.VehicleSectionData
import app.ui.event.CreateBooking
import helpers.handleProductLink
import helpers.openDeepLink
import helpers.showErrorDialog
import app.msc.products.ProductNavigator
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
) : BaseViewModel(), ProductNavigator {

    val loading = MutableLiveData<Boolean>()

    val parkingResult = MutableLiveData<Any>()

    val bookingState = MutableLiveData<Any>()

    var job: Job? = null

    var selectedProduct: Product? = null

    fun startParking(product: Product?, licensePlate: String?, dropoffZoneId: String?) {
        // Returns without doing anything when the product, its selection or its identifier is
        // null.
        val identifier = product?.selection?.identifier ?: return
        // Only the parking workflow with a known licence plate starts parking; other input is
        // ignored and loading is left untouched. A null dropoffZoneId is passed through as is.
        if (product.selection?.workflow == ProductSelectionWorkflow.PARKING && licensePlate != null) {
            loading.j(true)
            // The call runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModelScope.launch {
                productProvider.startParking(identifier, licensePlate, dropoffZoneId)
            }
        }
    }

    /**
     * Selection posts a CreateBooking event rather than acting on the product here.
     */
    override fun selectProduct(product: Product) {
        postEvent(CreateBooking(product))
    }

    override fun openLink(url: String) {
        showErrorDialog()
    }

    override fun handleDeepLink(link: MobileDeepLink) {
        openDeepLink(link)
    }

    override suspend fun loadProductDetails(product: Product) {
        handleProductLink(product)
    }

    /**
     * Every section starts empty; rental starts in the RENTAL workflow with slot availability
     * UNSELECTED.
     */
    val uiState = MutableLiveData(
        ProductDetailsUIData(
            DefaultDetailsState,
            CompoundSectionData(null, null, null, null),
            null,
            RentalSectionData(
                false,
                ProductSelectionWorkflow.RENTAL,
                null,
                null,
                null,
                SlotAvailability.UNSELECTED
            ),
            LocationSectionData(null, null, null, null, false, false, null),
            BookSectionData(null, false, false),
            RoomSectionData(false, null, null, null, null),
            ProductSectionData(false, null),
            VehicleSectionData(false, null, null, null, null, null, null),
            null
        )
    )

    val selectionState = MutableLiveData<Any>()
}
