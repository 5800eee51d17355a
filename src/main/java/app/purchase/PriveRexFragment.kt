package app.purchase

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.billing.result.BookingProvider
import app.favorites.TspRepository
import app.model.AppBuildInfo
import app.ui.event.UiEvent
import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Transaction

class PriveRexFragment(
    val appBuildInfo: AppBuildInfo,
    val bookingProvider: BookingProvider,
    val tspProvider: TspRepository
) : ServiceBase() {

    /** The shown transaction's image (its provider's icon, or a voucher / low-balance icon), once loaded. */
    val productLiveData = MutableLiveData<Bitmap?>()

    /**
     * Returns null if the cached details, their booking or the booked product is missing. Nothing
     * here throws on a missing link.
     */
    suspend fun fetchProductType(bookingId: String): ProductType? {
        val bookingDetails = bookingProvider.loadFromCache(bookingId)
        return bookingDetails?.booking?.priveRex?.productType
    }

    /** Loads the image of [transaction] into [productLiveData] (SpendingPeriodTransactionDetailActivity). */
    suspend fun loadImage(transaction: Transaction) = ReceiptImageLoader(this, transaction).load()

    /** Hands the download of [document] (a file of the server at [baseUrl]) to the screen. */
    suspend fun saveDocument(document: Document, baseUrl: String) = DocumentSaveAction(this, document, baseUrl).invoke()

    /** Opens the booking [bookingId] of a transaction in the detail screen its product type uses. */
    suspend fun openBooking(bookingId: String) = PurchaseLauncher(this, bookingId).launch()

    /** Posts [event] to the screen's navigator. */
    fun sendEvent(event: UiEvent) = postNavigation(event)
}
