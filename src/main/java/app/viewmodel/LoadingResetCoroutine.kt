package app.viewmodel

import app.booking6.RentalCheckCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingResetCoroutine(
    private val viewModel: StateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        withContext(Dispatchers.IO) {
            RentalCheckCoroutine(viewModel)
        }

        // This runs only after the rental return (RentalCheckCoroutine: the vehicle is returned, then Start or the
        // default snackbar) has finished. If it throws, loading stays true.
        viewModel.loading.value = false
    }
}
