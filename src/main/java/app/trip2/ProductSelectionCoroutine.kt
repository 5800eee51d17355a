package app.trip2

import Rk.D_2

import actions.RouteDetailActions

import com.quavatra.biz.api.msc.model.Product

/**
 * Coroutine body for product selection. The scope argument is not used.
 */
class ProductSelectionCoroutine(
    val viewModel: RouteDetailViewModel,
    val product: Product
) : suspend (D_2) -> Unit {

    override suspend fun invoke(scope: D_2) {
        RouteDetailActions.selectProduct(viewModel, product)
    }
}
