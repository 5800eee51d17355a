/*
 * Emits true on the view model's events flow to signal its collectors.
 */
package app.booking10

class PurchaseFlowCoroutine(
    private val viewModel: BookingViewModel,
) {
    suspend fun run() {
        viewModel.events.emit(true)
    }
}
