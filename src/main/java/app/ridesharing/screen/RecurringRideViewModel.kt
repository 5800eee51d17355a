/*
 * Holds the state of the recurring-ride consent flow. This covers the one-way and round-trip
 * arguments, the chosen days and communities, a Consent UI state, a start-state flow and a
 * one-shot event stream. Providers are passed in through the constructor. Construction launches
 * LoadCommunitiesAction in viewModelScope, so loading starts as soon as the view model exists and
 * is cancelled when it is cleared.
 */
package app.ridesharing.screen

import androidx.lifecycle.viewModelScope
import ui.state.BaseViewModel
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.favorites.TspProvider
import app.ridesharing.state.Community
import app.ridesharing.state.Consent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RecurringRideViewModel(
    internal val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    internal val communityConnectionsProvider: CommunityConnectionsProvider,
    private val rideSharingProvider: RideSharingProvider,
    internal val tspProvider: TspProvider
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedDays: List<Any?>
    internal var oneWayArgument: RecurringRideArgument? = null
    internal var roundTripArgument: RecurringRideArgument? = null

    var selectedCommunities: List<Any?> = emptyList()

    /**
     * Starts with empty lists, an empty string and two false values until loading replaces it.
     */
    internal val _uiState: MutableStateFlow<Consent> =
        MutableStateFlow(Consent(emptyList(), emptyList(), "", false, false))
    val uiState: StateFlow<Consent> = _uiState.asStateFlow()
    var communityItems: List<Community> = emptyList()

    /**
     * Holds two entries, both false at construction.
     */
    val flags: ArrayList<Boolean> = arrayListOf(false, false)

    /**
     * Stays null until a value is set. Collectors get only the latest value, and a value equal to
     * the current one is not re-emitted.
     */
    private val _startFlowState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val startFlowState: StateFlow<Any?> = _startFlowState.asStateFlow()

    // One-shot events, each delivered to a single collector.
    private val events: Channel<Any?> = Channel()
    /**
     * The Channel has no buffer, so a send suspends until some collector receives the event.
     */
    val eventFlow: Flow<Any?> = events.receiveAsFlow()

    init {
        viewModelScope.launch { LoadCommunitiesAction(this@RecurringRideViewModel)(this) }
    }
}
