package app.ridesharing4

import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.ridesharing.screen.TripFormModel
import app.ridesharing.state.ManageRecurringRideViewState
import com.quavatra.biz.api.msc.model.TripClassification
import app.ridesharing.state.Community
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.enums.EnumEntries
import ui.state.BaseViewModel
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import kotlinx.coroutines.launch

class TripSettingsViewModel(
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    private val rideSharingProvider: RideSharingProvider
    ): BaseViewModel() {

    private var com_communities: List<Community> = listOf()
    private val tripSettingsViewModel = TripFormModel()
    private val com_startFlow: MutableSharedFlow<TripFormModel> by lazy { MutableSharedFlow() }
    private val com_eventFlow: MutableSharedFlow<Community?> by lazy { MutableSharedFlow() }
    private var com_editor: TripFormModel = tripSettingsViewModel
    /**
     * Initial state has one false entry per weekday and the current time truncated to the hour, so
     * 14:37 becomes 14:00. The communities list is still empty at this point.
     */
    private val onButtonCheckedChanged: MutableStateFlow<ManageRecurringRideViewState> = MutableStateFlow(ManageRecurringRideViewState(
        origin = "",
        destination = "",
        selectedDays = listOf(false, false, false, false, false, false, false),
        time = LocalTime.of(LocalTime.now().hour, 0),
        title = "",
        rideInfo = "",
        category = TripClassification.PRIVATE,
        isSaveButtonEnabled = false,
        isSaveButtonLoading = false,
        communities = com_communities
    ))



    val eventFlow: MutableSharedFlow<Community?> = MutableSharedFlow()

    private val _startFlowState: SharedFlow<Community?> = eventFlow.asSharedFlow()

    val startFlowState: SharedFlow<Community?> get() = _startFlowState

    private val _endFlow: MutableSharedFlow<ManageRecurringRideViewState> = MutableSharedFlow()

    val endFlowState: SharedFlow<ManageRecurringRideViewState> = _endFlow.asSharedFlow()

    val stateFlow: MutableStateFlow<ManageRecurringRideViewState> = onButtonCheckedChanged

    // Retries the compare-and-set until the state is replaced without a concurrent change.
    private inline fun updateUiState(transform: (ManageRecurringRideViewState) -> ManageRecurringRideViewState) {
        while (true) {
            val current = onButtonCheckedChanged.value
            // The transform can run more than once when a retry happens, so it must have no side
            // effects.
            if (onButtonCheckedChanged.compareAndSet(current, transform(current))) return
        }
    }


    fun setClassification(update: TripClassification) {
        com_editor.setClassification(update)
        updateUiState {
            it.copy(category = update)
        }
        // This runs after the editor change because the check reads the editor state, not the UI
        // state.
        refreshCanSubmit()
    }


    fun toggleDay(index: Int) {
        // The index must be within selectedDays or the lookup throws. The call flips the current
        // value for that day.
        com_editor.setDayEnabled(index, !com_editor.state.selectedDays[index])
        // The state is read again after the change so the UI receives the updated days.
        val state = com_editor.state
        updateUiState { currentState ->
            currentState.copy(
                selectedDays = state.selectedDays
            )
        }
        refreshCanSubmit()
    }

    fun setTitle(update: String){
        com_editor.setTitle(update)
        updateUiState { currentState ->
            currentState.copy(rideInfo = update)
        }
        refreshCanSubmit()
    }

    fun syncLocations(){
        val state = com_editor.state
        com_editor.setDestination(state.destination)
        com_editor.setOrigin(state.origin)
        val state2 = com_editor.state
        // The state is read after both setters. A missing location shows as an empty string.
        updateUiState { currentState ->
            currentState.copy(
                origin = state2.origin?.name ?: "",
                destination = state2.destination?.name ?: "",
                title = state2.title
            )
        }
        refreshCanSubmit()
    }

    fun setTime(update: LocalTime){
        com_editor.setTime(update)
        updateUiState { currentState ->
            currentState.copy(
                time = update
            )
        }
        refreshCanSubmit()
    }

    fun setNote(update: String){
        com_editor.setLabel(update)
        updateUiState { currentState ->
            currentState.copy(
                title = update
            )
        }
        refreshCanSubmit()
    }

    private fun refreshCanSubmit() {
        val st = com_editor.state
        // Saving needs both endpoints, different location ids and at least one selected day. For
        // example, the same locationId at both ends, or seven false days, keeps it disabled.
        val canSubmit = st.origin != null && st.destination != null && st.origin.locationId != st.destination.locationId && st.selectedDays.any { it }
        updateUiState { current -> current.copy(isSaveButtonEnabled = canSubmit) }
    }

    fun setDays(communities: List<Community>?) {
        val st = com_editor.state
        // Every field is copied from the editor state. Passing null for communities keeps the
        // current list.
        updateUiState {
            it.copy(
                origin = st.origin?.name ?: "",
                destination = st.destination?.name ?: "",
                selectedDays = st.selectedDays,
                time = st.time,
                title = st.title,
                rideInfo = st.rideInfo,
                category = st.category,
                isSaveButtonEnabled = true,
                communities = communities ?: it.communities
            )
        }
    }

    /** The recurring ride being edited (GET/PUT driver/recurringRides/{id}); null for a new ride. */
    private var rideId: String? = null

    private var isLoadStarted = false

    private val _uiEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once the ride was saved or deleted: the editor is done. */
    val uiEvents: SharedFlow<Unit> = _uiEvents.asSharedFlow()

    /** True when an existing ride is edited (a ride id was handed to [load]), false for a new ride. */
    val isEditing: Boolean get() = rideId != null

    /** The ids of the communities the ride is offered in (the editor's selected communities). */
    val selectedCommunityIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Loads the ride-sharing communities and, for an existing ride ([id] not null), the ride into the editor: route,
     * title, message, time, weekdays, category and its communities (community ids the list lacks are dropped).
     */
    fun load(id: String?) {
        // The view model outlives the activity's re-creation: the first call loads, later ones keep the edits.
        if (isLoadStarted) return
        isLoadStarted = true
        rideId = id
        viewModelScope.launch {
            com_communities = rideSharingCommunitiesProvider.observeRideSharingCommunities()
            val remote = id?.let { rideSharingProvider.getRecurringRide(it) }
            if (remote != null) {
                // A missing name becomes "", a missing identifier stays null.
                com_editor.setOrigin(RouteSearchEndpoint(Endpoint.ORIGIN, remote.origin?.name ?: "", remote.origin?.identifier, null))
                com_editor.setDestination(RouteSearchEndpoint(Endpoint.DESTINATION, remote.destination?.name ?: "", remote.destination?.identifier, null))
                // The editor keeps the ride's title as its label and the message as its ride info (see setNote / setTitle).
                com_editor.setLabel(remote.title)
                com_editor.setTitle(remote.message ?: "")
                remote.departureTime?.let { com_editor.setTime(LocalTime.parse(it)) }
                remote.weekdays?.forEach { day -> com_editor.setDayEnabled(day.ordinal, true) }
                com_editor.setClassification(remote.category ?: TripClassification.PRIVATE)
                com_communities.filter { remote.communities?.contains(it.id) == true }.forEach { com_editor.toggleCommunity(it) }
            }
            selectedCommunityIds.value = com_editor.state.selectedCommunities.map { it.id }.toSet()
            setDays(com_communities)
            refreshCanSubmit()
        }
    }

    /** An address picked in the address search: becomes the origin or the destination, by its type. */
    fun updateLocation(endpoint: RouteSearchEndpoint) {
        when (endpoint.type) {
            Endpoint.ORIGIN -> com_editor.setOrigin(endpoint)
            Endpoint.DESTINATION -> com_editor.setDestination(endpoint)
        }
        syncLocations()
    }

    fun toggleCommunity(community: Community) {
        com_editor.toggleCommunity(community)
        selectedCommunityIds.value = com_editor.state.selectedCommunities.map { it.id }.toSet()
    }

    /**
     * Saves the editor: PUT driver/recurringRides/{id} for a loaded ride, else POST driver/recurringRides. Needs both
     * location ids; an empty message is sent as null. On failure the button comes back and the generic snackbar shows.
     */
    fun save() {
        val st = com_editor.state
        val originId = st.origin?.locationId ?: return
        val destinationId = st.destination?.locationId ?: return
        val weekdays = filterByMask(DayOfWeek.entries, st.selectedDays)
            .map { com.quavatra.biz.api.msc.model.DayOfWeek.entries[it.ordinal] }.toSet()
        val ride = RideSharingRecurringRideCreate(
            st.category, st.time.toString(), destinationId, originId, st.title, weekdays,
            st.selectedCommunities.map { it.id }, st.rideInfo.takeIf { it.isNotEmpty() },
        )
        updateUiState { it.copy(isSaveButtonLoading = true) }
        viewModelScope.launch {
            val id = rideId
            val saved = if (id != null) rideSharingProvider.updateRecurringRide(id, ride)
            else rideSharingProvider.createRecurringRides(listOf(ride))
            if (saved) {
                _uiEvents.emit(Unit)
            } else {
                updateUiState { it.copy(isSaveButtonLoading = false) }
                showDefaultSnackbar()
            }
        }
    }

    /** Deletes the loaded ride (DELETE driver/recurringRides/{id}: the provider's deleteSearchAgent, lead 10:58 (3)). */
    fun delete() {
        val id = rideId ?: return
        viewModelScope.launch {
            if (rideSharingProvider.deleteSearchAgent(id)) _uiEvents.emit(Unit) else showDefaultSnackbar()
        }
    }

    companion object {
        private fun filterByMask(days: EnumEntries<DayOfWeek>, mask: List<Boolean>): List<DayOfWeek> {
            // An unequal size throws IllegalArgumentException. For example, the mask [true, false,
            // true] keeps the first and third entries of days.
            require(days.size == mask.size) { "Lists must be of equal size" }
            return days.zip(mask).filter { (_, show) -> show }.map { (day, _) -> day }
        }
    }
}
