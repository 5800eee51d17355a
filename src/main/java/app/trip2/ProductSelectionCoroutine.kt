/*
 * Suspending job that forwards its view model and product to RouteDetailActions.selectProduct when
 * run; the scope argument is not used.
 */
package app.trip2

import kotlinx.coroutines.CoroutineScope

import actions.RouteDetailActions

import com.quavatra.biz.api.msc.model.Product

class ProductSelectionCoroutine(
    val viewModel: RouteDetailViewModel,
    val product: Product
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RouteDetailActions.selectProduct(viewModel, product)
    }
}
