/*
 * Invokes the operation for every event the view model emits, until cancelled.
 */
package app.booking.operations

class OperationCollector(
    private val viewModel: BookingOperationViewModel,
    private val operation: () -> Unit,
) {
    suspend fun run() {
        viewModel.eventFlow.collect {
            operation()
        }
    }
}
