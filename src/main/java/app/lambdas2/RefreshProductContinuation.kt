package app.lambdas2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The product details' go button (RentalDetailBindingImpl), launched in the view model's scope: acts on the selected
 * product through the view model's one suspending product action (a product reference books it, else its deep link
 * opens, else the error shows).
 */
class RefreshProductContinuation(
    private val viewModel: ParkingSelectionViewModel,
    /** The compiled block's completion, which the launch site passes as null; it carries nothing. */
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onProductLink(viewModel.selectedProduct)
}
