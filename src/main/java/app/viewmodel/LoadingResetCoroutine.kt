package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingResetCoroutine(
    private val viewModel: StateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.IO) {
            viewModel.refreshClientRentalProviders()
        }

        // This runs only after the refresh has finished. If the refresh throws, loading stays
        // true.
        viewModel.loading.value = false
    }
}
