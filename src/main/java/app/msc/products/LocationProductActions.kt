package app.msc.products

import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product

/**
 * What a screen listing bookable products (location detail, trip detail, trip overview) does when the user acts on a
 * product: show an error, start a booking, follow the product's link, or open a deep link.
 */
interface LocationProductActions {
    fun onError(message: String?)

    fun onCreateBooking(product: Product)

    /** A product reference starts a booking, else the product's Android deep link opens; neither (or no product) is an error. */
    suspend fun onProductLink(product: Product?) {
        when {
            product == null -> onError(null)
            product.productReference != null -> onCreateBooking(product)
            product.bookingDeepLink?.android != null -> onDeepLink(product.bookingDeepLink?.android)
            else -> onError(null)
        }
    }

    fun onDeepLink(link: MobileDeepLink?)
}
