package app.booking.ui

import app.availability3.AppContextHolder
import app.booking5.OfferSummary
import app.booking5.RoomInfo
import app.ui.common.toProductUiModel
import app.ui.screens.productDescription
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Tsp

/**
 * The list item of one bookable product (the trip overview's and the nearby location's product lists): the
 * product's display values with its provider, the product description (which names the provider's title where the
 * product is booked in the provider's app) and the product type's label. This is the project's own part of the
 * merged file BookingUtilsKt.kt (Product.toProductListItem there), under the name its callers import.
 * A missing tsp or title gives the description an empty provider name.
 */
fun createProductItem(
    product: Product,
    tsp: Tsp?,
    refreshFunction: (Any?) -> Unit,
    bookProductFunction: () -> Unit
): RoomInfo {
    val summary = OfferSummary(toProductUiModel(product), tsp)
    val name = productDescription(product, tsp?.title ?: "")
    // The when has no else branch, so a new ProductType value needs a label here.
    val typeRes = when (product.productType) {
        ProductType.ITEM -> 2131887984
        ProductType.PARKING -> 2131887985
        ProductType.RIDE -> 2131887986
        ProductType.ROOM -> 2131887988
        ProductType.TICKET -> 2131887989
        ProductType.VEHICLE -> 2131887990
        ProductType.VEHICLE_ON_DEMAND -> 2131887991
        ProductType.RIDE_SHARING -> 2131887987
    }
    val typeLabel = AppContextHolder.context.getString(typeRes)
    return RoomInfo(summary, name, typeLabel, refreshFunction, bookProductFunction)
}
