/*
 * Maps a product to its identifier and throws when the identifier is null.
 */
package app.ui.buttons

import com.quavatra.biz.api.msc.model.Product

object ProductIdentifierMapper : (Product) -> String {
    override fun invoke(product: Product): String {
        return product.identifier!!
    }
}
