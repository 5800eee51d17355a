package app.ridesharing.screen

import app.asset.unlock.CallbackCollector

// suspend wrapper so lambdas can call a suspending collector
class CollectFlowSuspend(
    private val viewModel: RecurringRideViewModel,
    private val block: ScreenCallbacks
) {
    /**
     * Suspends for as long as the flow is collected; only cancelling the caller ends it.
     */
    suspend fun collect() {
        viewModel.tickSharedFlow.collect(
            CallbackCollector(
                block,
                7
            )
        )
    }
}
