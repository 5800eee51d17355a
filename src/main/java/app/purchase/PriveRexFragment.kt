package app.purchase

import androidx.lifecycle.MutableLiveData
import app.billing.result.BookingProvider
import app.favorites.TspRepository
import app.model.AppBuildInfo
import com.quavatra.biz.api.msc.model.Booking

class PriveRexFragment(
    val appBuildInfo: AppBuildInfo,
    val bookingProvider: BookingProvider,
    val tspProvider: TspRepository
) : ServiceBase() {

    private val productLiveData = MutableLiveData<Booking?>()
    private val loadStateLiveData = MutableLiveData<LoadState>()

    /**
     * Returns null if the cached details, their booking or the booked product is missing. Nothing
     * here throws on a missing link.
     */
    private suspend fun fetchProductType(bookingId: String): Enum<*>? {
        val bookingDetails = bookingProvider.loadFromCache(bookingId)
        return bookingDetails?.booking?.priveRex?.productType
    }
}
