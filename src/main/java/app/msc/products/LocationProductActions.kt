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

    suspend fun onProductLink(product: Product?)

    fun onDeepLink(link: MobileDeepLink?)
}
