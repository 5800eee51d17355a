/*
 * Pairs a transaction with its image bitmap, which may be null.
 */
package app.purchase

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.Transaction

data class TransactionReceipt(
    val bitmap: Bitmap?,
    val transaction: Transaction
)
