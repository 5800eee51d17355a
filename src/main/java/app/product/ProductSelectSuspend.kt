/*
 * Stores the picked product on the view model and resets the search state.
 */
package app.product

import com.quavatra.biz.api.msc.model.Product

class ProductSelectSuspend(private val viewModel: ProductViewModel, private val product: Product) {

    fun invokeSuspend() {
        viewModel.selectedProduct = product
        // Resets the search to an empty input with no progress indicator.
        viewModel.productState.value = Active("", false)
    }
}
