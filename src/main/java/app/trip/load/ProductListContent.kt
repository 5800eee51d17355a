/*
 * Mode 0 shows TspScreen with back wired to the host and no entry click handler. Other modes wrap
 * that same mode 0 content in AppTheme with false.
 */
package app.trip.load

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.util.AppTheme
import com.quavatra.android.fluidhub.ui.feature.product.productlist.ProductListActivity
import com.quavatra.biz.api.msc.model.Tsp

fun productListContent(
    tsp: Tsp,
    host: ProductListActivity,
    mode: Int,
): @Composable () -> Unit = {
    when (mode) {
        0 -> {
            // Keyed on host, so recompositions reuse one callback reference.
            val onBackPressed = remember(host) { host::onBackPressed }
            TspScreen(
                tsp,
                onBackPressed,
                onEntryClicked = null
            )
        }
        else -> AppTheme(false, productListContent(tsp, host, 0))
    }
}
