/*
 * Bundles list data, flags and callbacks so that a composable call can be made later with no
 * arguments. Invoking the object passes all eleven values to showRewardsScreen in declaration
 * order.
 */
package app.ridesharing.screen

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.Community

// Invokes the ride form screen with the captured arguments.
class RideFormScreenInvoker(
    private val items: List<Community>,
    private val routes: List<Int?>,
    private val title: String?,
    private val expanded: Boolean,
    private val selectable: Boolean,
    private val enabled: Boolean,
    private val onSelect: (Int) -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: FilterStyledLegContinuation,
) {
    @Composable
    operator fun invoke() {
        // This can only be called from a composition, because invoke is @Composable.
        showRewardsScreen(
            items, routes, title, expanded, selectable, enabled,
            onSelect, onEdit, onDelete, onConfirm, onBack
        )
    }
}
