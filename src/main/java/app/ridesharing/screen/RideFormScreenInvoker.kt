package app.ridesharing.screen

import androidx.compose.runtime.Composable

// Invokes the ride form screen with the captured arguments.
class RideFormScreenInvoker(
    private val items: List<Any?>,
    private val routes: List<Any?>,
    private val title: String,
    private val expanded: Boolean,
    private val selectable: Boolean,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: () -> Unit,
) {
    /**
     * Must be called from a composable context. It passes every captured value unchanged, in
     * constructor order, to showRewardsScreen.
     */
    @Composable
    operator fun invoke() {
        showRewardsScreen(
            items, routes, title, expanded, selectable, enabled,
            onSelect, onEdit, onDelete, onConfirm, onBack
        )
    }
}
