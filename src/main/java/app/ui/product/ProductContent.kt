package app.ui.product

import androidx.compose.runtime.Composable
import app.booking.ui.ProductDescriptionSection
import com.quavatra.biz.api.msc.model.Product

/**
 * The booked product's additional information in the booking detail's compose card (BookingAdditionalInfoView), as
 * ProductContentLambda (kind 0) draws it: the product's description section. Its caller passes a product only when it
 * has one.
 */
@Composable
fun ProductContent(product: Product?) {
    ProductDescriptionSection(product!!)
}
