package app.ridesharing2

import kotlinx.coroutines.flow.collect

internal class ObserveStateCollector(
    private val viewModel: RideSharingViewModel,
) {

    /**
     * Returns only once collect on the observed location flow returns.
     */
    suspend operator fun invoke(): Unit = viewModel.deviceLocationProvider.observeLocation().collect()

}
