/*
 * Binds one product id to a controller and returns the controller's suspending product type
 * lookup, which may be null.
 */
package app.purchase

import com.quavatra.biz.api.msc.model.ProductType

class ProductTypeFetcher(
    private val controller: PriveRexFragment,
    private val productId: String
) {
    suspend fun fetch(): ProductType? {
        return controller.fetchProductType(productId)
    }
}
