/*
 * Opens a booking's detail screen after asking the activity's map provider for the booking's
 * product type, then picks the new or legacy detail target from that type. The load suspends, so
 * navigation happens only after it returns.
 */
package app.navigation

import app.detail.model.BookingDetail
import app.ui.event.BookingDetailLegacy
import app.ui.event.BookingDetailNew
import app.ui.event.NavigationTarget
import app.ui.support.ScreenHelpers
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.CoroutineScope

class ProductTypeLoadCoroutine(val activity: MainActivity, val bookingDetail: BookingDetail) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the load throws, the exception leaves this coroutine and no navigation occurs.
        val productType: ProductType = activity.mapProvider().loadProductType(bookingDetail.bookingId)
        // Reading the lateinit property fails early when it has not been initialised.
        activity.appBuildInfo
        val navigator = activity.navigator()
        val target: NavigationTarget = if (ScreenHelpers.isNewBookingDetail(productType)) {
            BookingDetailNew(false, bookingDetail.bookingId, productType)
        } else {
            BookingDetailLegacy(bookingDetail.bookingId, 1)
        }
        navigator.navigateTo(target)
    }
}
