package app.tsp.viewmodel

import app.ridesharing2.EffectHandler as ValueCollector

class TspStateCollector(private val viewModel: TspViewModel) {
    /**
     * Suspends until observeTsps() completes. Every emitted value goes to ValueCollector together
     * with this view model.
     */
    suspend fun collectState() {
        viewModel.tspProvider.observeTsps().collect(ValueCollector(viewModel, 25))
    }
}
