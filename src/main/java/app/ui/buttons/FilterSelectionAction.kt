/*
 * Builds a click handler that reports one fixed chip with no agent: kind 0 means no filter, kind 1
 * latest matches, and any other value the filter chip.
 */
package app.ui.buttons

import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import app.ridesharing.filter.FilterChip

fun FilterSelectionAction(
    onFilterSelected: (FilterChip, RideSharingSearchAgent?) -> Unit,
    kind: Int,
): () -> Unit = {
    when (kind) {
        0 -> {
            onFilterSelected(FilterChip.NO_FILTER, null)
        }
        1 -> {
            onFilterSelected(FilterChip.LATEST_MATCHES, null)
        }
        else -> {
            onFilterSelected(FilterChip.FILTER, null)
        }
    }
}
