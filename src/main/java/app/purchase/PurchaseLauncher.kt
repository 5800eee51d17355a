package app.purchase

import app.ui.event.BookingDetailNew
import app.ui.event.LoadSource
import app.ui.event.UiEvent
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the product type on the IO dispatcher and sends the matching event to the controller.
 */
class PurchaseLauncher(
    private val controller: PriveRexFragment,
    private val productId: String
) {
    suspend fun launch() {
        // The fetch runs on the IO dispatcher; the code after withContext resumes on the caller's
        // dispatcher.
        val productType: ProductType? = withContext(Dispatchers.IO) {
            ProductTypeFetcher(controller, productId).fetch()
        }
        // The product type decides whether the booking detail or the load event is sent
        val event: UiEvent = if (controller.appBuildInfo.isNewBookingDetailEnabled(productType)) {
            BookingDetailNew(false, productId, productType)
        } else {
            LoadSource(productId, 1)
        }
        // If the fetch throws, no event is sent.
        controller.sendEvent(event)
    }
}
