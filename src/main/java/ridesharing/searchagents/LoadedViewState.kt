/*
 * Holds the loaded search agents and their notification preference, plus which agents are
 * expanded, as one screen state.
 */
package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate

data class LoadedViewState(
    override val agents: List<SearchAgent>?,
    override val notification: NotificationPreferenceUpdate?,
    /** The identifiers of the agents whose details are shown (SearchAgentsViewModel.toggleExpandedState). */
    val expandedIds: Set<String> = emptySet(),
) : ParkingUiState(agents, notification) {
    /**
     * Leaves expandedIds out of the text.
     */
    override fun toString(): String {
        return "Loaded(agents=" + agents + ", notification=" + notification + ")"
    }
}
