/*
 * Maps each kind to a fixed value and passes it to the callback when invoked. Kind 7 calls the
 * callback twice, first with OpenScreen(ScreenType.Home, true) and then with
 * SearchAgentsList(false), so the callback must handle two events in that order. Kind 6 and every
 * unmatched kind send the same OpenScreen value, and kind 5 sends null.
 */
package app.ui.callbacks

import app.location3.ListOrder
import app.payment4.TripType
import app.ui.event.OpenScreen
import app.ui.event.SearchAgentsList
import app.ui.selection.PrimarySelection
import app.ui.selection.SecondarySelection
import com.quavatra.android.fluidhub.common.config.ScreenType

/**
 * Passes the value selected by [kind] to [callback].
 */
internal class ActionInvoker(private val kind: Int, private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(TripType.ROUND_TRIP)
            1 -> callback(ListOrder.SERVICE)
            2 -> callback(ListOrder.DEPARTURE)
            3 -> callback(PrimarySelection)
            4 -> callback(SecondarySelection)
            5 -> callback(null)
            6 -> callback(OpenScreen(ScreenType.Home, true))
            7 -> {
                callback(OpenScreen(ScreenType.Home, true))
                callback(SearchAgentsList(false))
            }
            else -> callback(OpenScreen(ScreenType.Home, true))
        }
    }
}
