/*
 * Reads a launch extra from the booking detail activity's intent. Kind 0 gives the booking id, and
 * any other kind gives the product type, which is null when missing or not a ProductType name.
 */
package app.booking11

import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.biz.api.msc.model.ProductType

private class IntentExtractor(private val kind: Int, private val activity: BookingDetailComposeActivity) :
    Function0<Any?> {
    override operator fun invoke(): Any? {
        val extras = activity.intent.extras
        return if (kind == 0) {
            extras?.getString("booking_id")
        } else {
            val key = extras?.getString(
                "extra_product_type"
            ) ?: return null
            runCatching { ProductType.valueOf(key) }.getOrNull()
        }
    }
}
