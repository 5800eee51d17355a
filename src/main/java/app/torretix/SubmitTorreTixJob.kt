package app.torretix

import app.damage.report.DamagePhoto as LoadedProductListState
import kotlinx.coroutines.CoroutineScope

class SubmitTorreTixJob(val viewModel: TorreTixViewModel, val rentalId: String, val torreTix: LoadedProductListState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two !! operators require the view model's rentalId and damage type to be set.
        // Otherwise this throws before reportDamage is called.
        val sent = viewModel.rentalProvider.reportDamage(
            rentalId,
            viewModel.rentalId!!,
            viewModel.damageTypeState.value!!,
            torreTix,
            viewModel.descriptionState.value
        )
        // Without replay, emit waits for active collectors and drops the event if there are none.
        // Reset runs afterward.
        // reportDamage is true when the upload succeeded.
        if (sent) {
            viewModel.uploadSuccessEvents.emit(true)
        } else {
            viewModel.errorEvents.emit(true)
        }
        // Runs after both outcomes. canSubmitState is not part of reset, so it is cleared here.
        viewModel.reset()
        viewModel.canSubmitState.value = false
    }
}
