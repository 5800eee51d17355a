/*
 * When launched, emits true on the view model's uploadSuccessEvents and does nothing else.
 */
package app.torretix

import kotlinx.coroutines.CoroutineScope

class UploadSuccessJob(val viewModel: TorreTixViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploadSuccessEvents.emit(true)
    }
}
