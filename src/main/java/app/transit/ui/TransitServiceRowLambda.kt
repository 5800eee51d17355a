/*
 * Stores the arguments for one transit service row. When invoked during composition, it passes
 * them unchanged to ComposeHelpers.transitServiceItem.
 */
package app.transit.ui

import androidx.compose.runtime.Composable
import app.ui.compose5.ComposeHelpers
import com.quavatra.biz.api.msc.model.TransitService

/**
 * Composable content that renders a single transit service row.
 */
internal class TransitServiceRowLambda(
    private val startMillis: Long,
    private val endMillis: Long,
    private val service: TransitService,
    private val serviceFromMillis: Float,
    private val ProductListPage: ProductListFilter,
) {
    @Composable
    operator fun invoke() {
        // Each field is passed by parameter name, so changing the constructor's order does not
        // alter this call.
        ComposeHelpers.transitServiceItem(
            startMillis = startMillis,
            endMillis = endMillis,
            service = service,
            serviceFromMillis = serviceFromMillis,
            ProductListPage = ProductListPage,
        )
    }
}
