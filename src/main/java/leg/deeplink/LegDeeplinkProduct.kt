/*
 * Pairs a product with its Tsp and a click callback that receives that product.
 */
package leg.deeplink

import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Tsp

data class LegDeeplinkProduct(
    val productToDisplay: Product,
    val tspOfProduct: Tsp,
    val onSelectProductClick: (Product) -> Unit
)
