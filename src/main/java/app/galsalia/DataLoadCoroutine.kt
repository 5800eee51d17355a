package app.galsalia

import kotlinx.coroutines.CoroutineScope

/** The load that [GalsaLiaDetailViewModel.reloadData] launches: the metering point's data for the selected period. */
class DataLoadCoroutine(private val viewModel: GalsaLiaDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadData()
    }
}
