package app.trip.load

import com.quavatra.biz.api.msc.model.ProductBase
import kotlinx.coroutines.delay

suspend fun ProductLookupJob(viewModel: TripViewModel, productBase: ProductBase) {
    // A null product clears remoteLoading and returns early; otherwise remoteLoading clears one second after navigation.
    val product = viewModel.productProvider.getProductById(productBase.identifier) ?: run {
        viewModel.remoteLoading.value = false
        return
    }
    viewModel.postNavigation(ProductSelection(product))
    delay(1000L)
    viewModel.remoteLoading.value = false
}
