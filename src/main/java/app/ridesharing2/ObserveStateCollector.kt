package app.ridesharing2

internal class ObserveStateCollector(
    private val viewModel: RideSharingViewModel,
) {

    /**
     * Returns only once collectState on the observed location flow returns.
     */
    suspend operator fun invoke(): Unit = viewModel.deviceLocationProvider.observeLocation().collectState()

}
