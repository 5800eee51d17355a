/*
 * Suspending function object that ignores its coroutine scope and passes the stored view model and
 * product to BindingAdapters.onProductSelected.
 */
package app.nearby.products

import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.CoroutineScope

class ProductSelectionJob(
    val viewModel: LocationProductsViewModel,
    val product: Product,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BindingAdapters.onProductSelected(viewModel, product)
    }
}
