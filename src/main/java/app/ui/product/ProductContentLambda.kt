/*
 * Draws the description section for a product, directly for version 0 and wrapped in an
 * AppComposableLambda block otherwise. product must be non-null, or product!! throws
 * NullPointerException.
 */
package app.ui.product

import androidx.compose.runtime.Composable
import app.booking.ui.ProductDescriptionSection
import app.ui5.AppComposableLambda
import com.quavatra.biz.api.msc.model.Product

class ProductContentLambda(
    val product: Product?,
    val version: Int,
) {
    @Composable
    operator fun invoke() {
        when {
            version == 0 -> ProductDescriptionSection(product!!)

            else -> AppComposableLambda {
                ProductDescriptionSection(product!!)
            }
        }
    }
}
