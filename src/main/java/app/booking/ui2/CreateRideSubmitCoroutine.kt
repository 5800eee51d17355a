/*
 * Validates user data for "createRideSharingOffers" with the view model's spec id. It calls
 * onSuccess when the first element of the result is true, or onFailure with the second element
 * otherwise. It then stores a new state built by A_2.x from the current state and
 * BooleanUpdate(10, false).
 */
package app.booking.ui2

import app.callbacks.ValidationSuccessAction
import metamodel.MetamodelRepository
import app.state.BooleanUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * Validates the ride offers against the metamodel, reports success or the returned hints,
 * and then updates the view model's state.
 */
class CreateRideSubmitCoroutine(
    val viewModel: RideSharingViewModel,
    onSuccess: ValidationSuccessAction,
    onFailure: LocationHintsCallback,
) : suspend (CoroutineScope) -> Unit {
    val onSuccess: () -> Unit = onSuccess
    val onFailure: (List<*>) -> Unit = onFailure

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the provider is not a MetamodelRepository.
        val modelRepository = viewModel.metamodelProvider as MetamodelRepository
        val validateResult = modelRepository.validateUserData(
            "createRideSharingOffers",
            viewModel.tspSpecId
        )
        if (validateResult.first) {
            onSuccess()
        } else {
            onFailure(validateResult.second)
        }
        // The state update runs after either callback, whatever the outcome.
        val stateFlow = viewModel.stateFlow
        stateFlow.value = com.google.android.gms.common.api.internal.A_2.x(
            stateFlow.value,
            BooleanUpdate(10, false)
        )
    }
}
