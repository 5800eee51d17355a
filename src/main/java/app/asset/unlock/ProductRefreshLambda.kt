/*
 * Sends a Presenter wrapping onLoad to the view model's event flow, then always throws
 * LiteRuntimeException(12).
 */
package app.asset.unlock

import app.clock.LiteRuntimeException
import kotlin.jvm.functions.Function0

class ProductRefreshLambda(
    private val viewModel: AssetAccessViewModel,
    private val onLoad: Function0<Unit>,
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.a.c(Presenter(onLoad, 0))
        throw LiteRuntimeException(12)
    }
}
