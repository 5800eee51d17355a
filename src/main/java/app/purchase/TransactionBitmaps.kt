/*
 * Picks titles for documents and images for transactions. loadBitmap prefers the provider icon
 * decoded from cached bytes. Without one, it falls back to a bundled drawable chosen by the sign
 * of the first price and converts it to a bitmap with toBitmap.
 */
package app.purchase
import com.quavatra.android.fluidhub.R

import app.favorites.TspRepository
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.availability3.AppHelpers
import app.util.decodeBitmap
import androidx.appcompat.content.res.AppCompatResources.getDrawable as loadDrawable
import app.tsp.loadFromCache
import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.Transaction
import app.clock.LiteRuntimeException

object TransactionBitmaps {
    /**
     * Only invoices and credit notes have a title, and any other document type throws
     * LiteRuntimeException.
     */
    fun documentTitleRes(doc: Document): Int = when (doc.type) {
        Document.Type.INVOICE -> R.string.invoice
        Document.Type.CREDIT_NOTE -> R.string.voucher
        else -> throw LiteRuntimeException(false)
    }


    suspend fun loadBitmap(transaction: Transaction, tspProvider: TspRepository): Bitmap? {
        val tspIcon: ByteArray? = tspProvider.loadFromCache(transaction.tspId)?.icon
        return if (tspIcon != null) {
            tspIcon.decodeBitmap()
        } else {
            // A missing first price counts as 0.0, which is not below zero, so it gets the voucher
            // icon, while -5.0 would pick the low-balance icon.
            if ((transaction.total.prices.firstOrNull()?.amount
                    ?: 0.0) < 0.0
            ) {
                // appContext!! throws if no application context is set, and a null drawable makes
                // the whole result null.
                loadDrawable(
                    AppHelpers.appContext!!,
                    R.drawable.ic_remark_low_balance
                )?.toBitmap()
            } else {
                loadDrawable(
                    AppHelpers.appContext!!,
                    R.drawable.ic_purchase_voucher
                )?.toBitmap()
            }
        }
    }

    // Uses the drawable's own bitmap when it has one, otherwise renders it at its intrinsic size
    private fun Drawable.toBitmap(): Bitmap {
        if (this is BitmapDrawable) {
            return bitmap
        }
        // A drawable without an intrinsic size reports -1, and createBitmap throws when the width
        // or height is not above zero.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must cover the whole canvas before draw, since a drawable paints only within
        // its bounds.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }
}
