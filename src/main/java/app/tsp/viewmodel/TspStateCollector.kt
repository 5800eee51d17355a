package app.tsp.viewmodel

class TspStateCollector(private val viewModel: TspViewModel) {
    /**
     * Suspends until observeTsps() completes. Every emitted value goes to TspServicesCollector (the
     * services list's load) with this view model.
     */
    suspend fun collectState() {
        viewModel.tspProvider.observeTsps().collect(TspServicesCollector(viewModel))
    }
}
