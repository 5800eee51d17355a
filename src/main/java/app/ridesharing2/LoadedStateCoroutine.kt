/*
 * Reads the view state once per run; while loading it keeps the sheet fully expanded, and on
 * FirstTimeLoaded it half-expands the sheet and only after that call returns replaces the view
 * model's state.
 */
package app.ridesharing2

import androidx.compose.runtime.State
import app.coroutine.AnimationUtils2
import app.ui2.ScaffoldState
import app.ui2.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect that moves the bottom sheet for the current view state. After the
 * first load it half-expands the sheet and switches the view model to [LoadedState].
 */
class LoadedStateCoroutine(
    private val sheetStateHolder: ScaffoldState,
    private val viewModel: DetailViewModel,
    private val stateHolder: State<ReservationState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = stateHolder.value
        // True only for InitialState and FirstTimeLoading; any other state except FirstTimeLoaded
        // leaves both the sheet and the view model untouched.
        val isLoadedState = when (state) {
            is InitialState, is FirstTimeLoading -> true
            else -> false
        }
        val sheetController = sheetStateHolder.bottomSheetState
        if (isLoadedState) {
            // Skips the animation when the sheet is already expanded, so a rerun in a loading
            // state does not animate again.
            if (!sheetController.isExpanded()) {
            sheetController.animateTo(
                SheetState.Expanded,
                sheetController.animationSpec
            )
            }
        } else if (state is FirstTimeLoaded) {
            sheetController.animateTo(SheetState.HalfExpanded, AnimationUtils2.tween(500))
            // Read after the animation, so the values come from the view model at that moment
            // rather than from the state captured at the start.
            val viewState = viewModel.viewState.value
            viewModel.viewState.value = LoadedState(
                viewState.startLocation(),
                viewState.endLocation(),
                viewState.detailContent(),
                viewState.cameraUpdate(),
                viewState.product(),
                viewState.offer(),
                viewState.offerId(),
                viewState.phoneNumber(),
                viewState.items(),
                viewState.extraItems(),
                viewState.isEnabled(),
                viewState.isExpanded(),
            )
        }
    }
}
