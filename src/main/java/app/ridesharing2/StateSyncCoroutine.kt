package app.ridesharing2

import app.callback.State
import app.compose.content2.SheetController
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect that shows or hides the sheet according to the current view state.
 */
class StateSyncCoroutine(
    private val sheetController: SheetController,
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
