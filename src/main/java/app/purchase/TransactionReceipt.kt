package app.purchase

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.Transaction
import app.ui.screens.ComposeScreens

/**
 * Receipt screen data. The bitmap may be null, but a transaction is always present.
 */
class TransactionReceipt(
    val bitmap: Bitmap?,
    val transaction: Transaction
) : ComposeScreens(20)
