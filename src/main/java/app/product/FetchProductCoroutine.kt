/*
 * Fetches an airport taxi product for the chosen product and the current search input, then
 * navigates to booking or shows a snackbar.
 */
package app.product

import app.ui.event.CreateBooking
import com.quavatra.biz.api.msc.model.Product

class FetchProductCoroutine(private val viewModel: ProductViewModel, private val product: Product) {

    suspend fun invokeSuspend() {
        // A product without a selection is looked up with an empty identifier.
        val identifier = product.selection?.identifier ?: ""
        val input = viewModel.exposedState.value.input
        val fetched = viewModel.productProvider.getAirportTaxiProduct(identifier, input)
        // A null result and a result without a product reference both end in the snackbar.
        if (fetched?.productReference != null) {
            viewModel.postNavigation(CreateBooking(fetched))
        } else {
            viewModel.showDefaultSnackbar()
        }
    }
}
