/*
 * Fetches the booking's damage data and moves the view model to the step that matches the result.
 */
package app.damage.report

import com.google.firebase.components.i
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchTorreTixContinuation(viewModel: TorreTixViewModel, bookingId: String?) {
    viewModel.token = i.A(viewModel.tokenProvider)
    // Without a booking id it returns after storing the token and leaves the state unchanged.
    val damageParams = bookingId ?: return
    val greenwheelsTorreTixResult = viewModel.rentalProvider.errorHandler(damageParams)
    when {
        greenwheelsTorreTixResult == null -> {
            viewModel.state.value = GalsaLiaViewModel
        }
        greenwheelsTorreTixResult.vehicleImages.isEmpty() -> {
            viewModel.state.value = StepperEndState
        }
        else -> {
            // The check starts at index 0 and is also saved, so that restoreCheck and reportDamage
            // can return to it.
            val reportImages = CheckForDamages(
                vehicleImages = greenwheelsTorreTixResult.vehicleImages,
                damagedParts = greenwheelsTorreTixResult.damagedParts
            )
            viewModel.state.value = reportImages
            viewModel.checkForDamages = reportImages
        }
    }
}
