/*
 * Suspendable wrapper that passes one product to the view model's onProductLink.
 */
package app.trip3

import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.Product

class TripSelectProductCoroutine(private val viewModel: TripViewModel, private val product: Product) {
    suspend operator fun invoke() {
        viewModel.onProductLink(product)
    }
}
