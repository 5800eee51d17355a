/*
 * Holds the agents and notification preference still shown while a user-requested reload runs; it
 * keeps no expanded agents.
 */
package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate

data class RefreshingViewState(
    override val agents: List<SearchAgent>?,
    override val notification: NotificationPreferenceUpdate?,
) : ParkingUiState(agents, notification) {
    override fun toString(): String {
        return "UserRefreshInProgress(agents=" + agents + ", notification=" + notification + ")"
    }
}
