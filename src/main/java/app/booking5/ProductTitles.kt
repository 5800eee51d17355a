package app.booking5

import app.booking3.getVehicleName
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Tsp

/**
 * The title of a product: for rides the driver ("ride_product_title_driver" with the driver's name), else the product
 * name, else the operator in that string; for vehicles the product name, else the vehicle's make and model, else the
 * operator ("ride_product_title_vehicle"); other products their name. The same rule the booking detail applies to
 * the booked product (app.booking4.BookingStateUpdater). An empty name counts as none; "" when nothing is known.
 */
fun resolveProductTitle(product: GenericProduct, tsp: Tsp?): String {
    val operatorName = tsp?.title
    val name = product.name.takeIf { it.isNotEmpty() }
    val title = when (product.productType) {
        ProductType.RIDE, ProductType.RIDE_SHARING ->
            product.driver?.name?.let { 2131887920.formatString(it) }
                ?: name
                ?: operatorName?.let { 2131887920.formatString(it) }
        ProductType.VEHICLE ->
            name
                ?: product.vehicle?.getVehicleName()
                ?: operatorName?.let { 2131888159.formatString(it) }
        else -> name
    }
    return title ?: ""
}

/**
 * The name a location is shown by: its name, else its address's name; "" for no location or neither. (R8 merged this
 * function into app.ui.common2.AppUiUtils; the offer summary calls it in this package.)
 */
fun productDisplayName(product: LocationProduct?): String? {
    // A null product gives "", and so does a product with neither name nor address. A null
    // or empty name falls back to the address name.
    return if (product != null) {
        return when {
            !product.name.isNullOrEmpty() -> product.name
            product.address != null -> product.address!!.name
            else -> ""
        }
    } else {
        ""
    }
}
