package app.trip.load

import com.quavatra.biz.api.msc.model.ProductBase
import kotlinx.coroutines.delay

suspend fun ProductLookupJob(viewModel: TripViewModel, productBase: ProductBase) {
    // A null product returns early; otherwise remoteLoading clears one second after navigation.
    val product = viewModel.productProvider.getProductById(productBase.identifier) ?: return
    viewModel.postNavigation(ProductSelection(product))
    delay(1000L)
    viewModel.remoteLoading.value = false
}
