package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent

/** The search agents as the ride-sharing API returns them. */
typealias SearchAgent = RideSharingSearchAgent

/**
 * The search agents screen's state: the user's agents and the agents' notification preference,
 * both null until loaded. LoadedViewState and RefreshingViewState carry them; LoadingViewState
 * is the state before the first load.
 */
abstract class ParkingUiState(
    open val agents: List<SearchAgent>?,
    open val notification: NotificationPreferenceUpdate?,
)

/** Nothing loaded yet: the screen's first state. */
object LoadingViewState : ParkingUiState(null, null) {
    override fun toString(): String = "Loading"
}
