package app.ridesharing.searchagent

import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class SearchAgentViewModel(
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val rideSharingProvider: RideSharingProvider
) : BaseViewModel() {

    /**
     * Starts in create mode with an empty title, no endpoints or communities, and both radii at 2
     * km.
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
     * With no replay or buffer, emit suspends until current collectors take the value, and the
     * value is dropped when none collect.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val events = eventChannel.asSharedFlow()
    val readOnlyState =
        searchAgentState.asStateFlow()

}
