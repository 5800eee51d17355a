package app.purchase

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.Transaction

/**
 * Loads the bitmap for a transaction and posts it to the controller when one was found.
 */
class ReceiptImageLoader(
    private val controller: PriveRexFragment,
    private val transaction: Transaction
) {
    suspend fun load() {
        val bmp: Bitmap? = TransactionBitmaps.loadBitmap(transaction, controller.tspProvider)
        // When no bitmap is found, productLiveData is left untouched.
        if (bmp != null) controller.productLiveData.postValue(bmp)
    }
}
