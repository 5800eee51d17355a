/*
 * Holds the search-agent editor's state in a StateFlow and reports successful saves on a
 * SharedFlow. loadRideSearch fills the state from a stored agent or from given values. updateTitle
 * and updateLocation swap parts of an ActiveViewState through StateUpdater. save runs
 * saveSearchAgent, which reads the current state and emits on eventChannel.
 */
package app.ridesharing.searchagent

import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import androidx.lifecycle.viewModelScope
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class SearchAgentViewModel(
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val rideSharingProvider: RideSharingProvider
) : BaseViewModel() {

    /**
     * Starts in CREATE mode with an empty title, no endpoints and 2 km radii; only the view model
     * writes this flow, and readers use readOnlyState.
     */
    val searchAgentState =
        MutableStateFlow<ActiveState>(
            ActiveViewState(
                title = "",
                communities = null,
                inputValues = InputValues(null, null, 2F, 2F, null),
                screenDisplayType = EditorMode.CREATE,
                identifier = null
            )
        )
    /**
     * It has no replay or buffer, so an emit with no collector is dropped: a save that ends before
     * the UI collects events goes unreported.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val events = eventChannel.asSharedFlow()
    val readOnlyState =
        searchAgentState.asStateFlow()

    /**
     * Fills the editor: with [identifier], from the stored search agent (EDIT mode; radii are stored in metres, a
     * missing one gives 5 km); without, from the given endpoints, radii (0 or none gives 5 km) and communities.
     * [title] replaces the current title when given.
     */
    fun loadRideSearch(
        identifier: String?,
        title: String?,
        start: RouteSearchEndpoint?,
        end: RouteSearchEndpoint?,
        startRadius: Float?,
        endRadius: Float?,
        communityIds: List<String>?,
    ) {
        // current is read before getSearchAgents suspends, so the new state is built from that
        // snapshot and replaces any edits made while the lookup runs.
        viewModelScope.launch {
            val current = searchAgentState.value
            searchAgentState.value = if (identifier != null) {
                // If the list or the agent is missing, the state gets endpoints with an empty name
                // and no id, 5 km radii and null communities. For example, a stored radius of 3000
                // gives 3 km.
                val agent = rideSharingProvider.getSearchAgents()?.agents?.find { it.identifier == identifier }
                ActiveViewState(
                    current.communities,
                    InputValues(
                        RouteSearchEndpoint(Endpoint.ORIGIN, agent?.origin?.name ?: "", agent?.origin?.identifier, agent?.origin?.coordinate),
                        RouteSearchEndpoint(
                            Endpoint.DESTINATION, agent?.destination?.name ?: "", agent?.destination?.identifier, agent?.destination?.coordinate
                        ),
                        agent?.originRadius?.div(1000)?.toFloat() ?: 5f,
                        agent?.destinationRadius?.div(1000)?.toFloat() ?: 5f,
                        agent?.communities,
                    ),
                    EditorMode.EDIT,
                    title ?: current.title,
                    identifier,
                )
            } else {
                // Keeps the current mode and identifier. A startRadius of 0f or null gives 5f,
                // while 3f stays 3f.
                ActiveViewState(
                    current.communities,
                    InputValues(
                        start, end, startRadius?.takeIf { it != 0f } ?: 5f, endRadius?.takeIf { it != 0f } ?: 5f, communityIds
                    ),
                    current.screenDisplayType,
                    title ?: current.title,
                    current.identifier,
                )
            }
        }
    }

    /** The title typed in the editor. */
    fun updateTitle(title: String) {
        (searchAgentState.value as? ActiveViewState)?.let { searchAgentState.value = StateUpdater.titleSetter(it, title) }
    }

    /** The address picked for the origin or the destination (by the endpoint's type). */
    fun updateLocation(location: RouteSearchEndpoint) {
        // Any state other than ActiveViewState, such as ConfirmDeleteViewState, leaves the update
        // unapplied, as in updateTitle.
        val state = searchAgentState.value as? ActiveViewState ?: return
        val values = state.inputValues
        // Every type other than DESTINATION sets the origin.
        searchAgentState.value = StateUpdater.inputValuesSetter(
            state,
            if (location.type == Endpoint.DESTINATION) values.copy(destination = location) else values.copy(origin = location),
        )
    }

    /** Saves the search agent; a successful save is reported on [events]. */
    fun save() {
        // The coroutine runs in viewModelScope, so a save still running when the view model is
        // cleared is cancelled.
        viewModelScope.launch { saveSearchAgent() }
    }
}
