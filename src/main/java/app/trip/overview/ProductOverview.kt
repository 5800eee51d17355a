/*
 * A list row that pairs a product with its optional provider and a booking callback.
 */
package app.trip.overview

import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Tsp

data class ProductOverview(
    val tsp: Tsp?,
    val product: Product,
    val onBookProductAction: () -> Unit
) : ListItem()
