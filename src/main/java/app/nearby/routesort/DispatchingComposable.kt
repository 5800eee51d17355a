/*
 * Wraps a callback and a boolean so that invoking the object renders one of eight composables,
 * chosen by an integer kind fixed at construction. The two public constructors take the same
 * values in different orders and both forward to the private one, so either order gives the same
 * result.
 */
package app.nearby.routesort

import android.support.v4.media.session.x
import androidx.compose.runtime.Composable
import app.rebalancing.RebalancingRouteSettings
import app.routesettings.options.AvoidStairsSection
import app.routesettings.options.DayTicketButton
import app.ui.action.ActionOptionRow
import app.ui.banner.ActionBanner
import app.ui.header.HeaderActionButton
import app.ui.toggle.ToggleOptionRow

/** Renders one of several callback-and-flag composables, chosen by [kind]. */
class DispatchingComposable private constructor(
    private val kind: Int,
    private val onAction: () -> Unit,
    private val flag: Boolean,
    private val changedFlags: Int,
) {
    /**
     * The public constructors differ only in whether the callback or the flag comes first, and
     * kind is always last.
     */
    constructor(onAction: () -> Unit, flag: Boolean, changedFlags: Int, kind: Int) :
        this(kind, onAction, flag, changedFlags)

    constructor(flag: Boolean, onAction: () -> Unit, changedFlags: Int, kind: Int) :
        this(kind, onAction, flag, changedFlags)

    @Composable
    operator fun invoke() {
        // Kinds 0 through 6 each pick a specific composable. Any other value, including negatives,
        // falls through to HeaderActionButton. For example, kind 3 shows RebalancingRouteSettings
        // with flag and onAction.
        when (kind) {
            0 -> x(onAction, flag)
            1 -> DayTicketButton(
                selected = flag,
                onAction = onAction,
            )
            2 -> AvoidStairsSection(flag, onAction)
            3 -> RebalancingRouteSettings(flag, onAction)
            4 -> ToggleOptionRow(onClick = onAction, checked = flag)
            5 -> ActionOptionRow(onClick = onAction, checked = flag)
            6 -> ActionBanner(onClick = onAction, checked = flag)
            else -> HeaderActionButton(onClick = onAction, checked = flag)
        }
    }
}
