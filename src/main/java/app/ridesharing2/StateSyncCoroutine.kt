package app.ridesharing2

import androidx.compose.runtime.State
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect that shows or hides the sheet according to the current view state.
 */
class StateSyncCoroutine(
    private val sheetController: ModalBottomSheetState,
    private val viewStateFlow: State<ReservationState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per run, so later changes apply only when this effect runs again.
        val state = viewStateFlow.value
        if (state.isExpanded()) {
            sheetController.show()
        } else {
            sheetController.hide()
        }
    }
}
