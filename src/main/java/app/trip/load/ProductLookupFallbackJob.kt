/*
 * Looks up the product by productBase.identifier. If none is found, remoteLoading clears at once.
 * If one is found, a ProductSelection2 navigation is posted and the flag clears one second later.
 */
package app.trip.load

import app.ui.event.ProductSelection2
import com.quavatra.biz.api.msc.model.ProductBase
import kotlinx.coroutines.delay

suspend fun ProductLookupFallbackJob(viewModel: TripViewModel, productBase: ProductBase) {
    val product = viewModel.productProvider.getProductById(productBase.identifier) ?: run {
        viewModel.remoteLoading.value = false
        return
    }
    viewModel.postNavigation(ProductSelection2(product))
    delay(1000L)
    viewModel.remoteLoading.value = false
}
