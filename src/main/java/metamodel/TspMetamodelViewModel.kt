package metamodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.ui2.CreateRideState
import app.duration.DateFormatter
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.payment4.TripType
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.MetamodelProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.favorites.TspRepository

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 29) with its four dependencies: the
 * create-ride form of CreateRideActivity (app.booking.ui2.RideSharingViewModel names it there).
 */
class TspMetamodelViewModel(
    private val tspProvider: TspRepository,
    private val metamodelProvider: MetamodelProvider,
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    private val communityConnectionsProvider: CommunityConnectionsProvider,
) : ViewModel() {

    /** The create-ride form. */
    val stateFlow = MutableStateFlow(CreateRideState())

    /**
     * The TSP whose user-data rules an offer must meet. Where the ride-sharing TSP's id comes from can't be read from
     * the code; while unset, the user data is checked for ride offers without a TSP.
     */
    var tspSpecId: String? = null

    private var formStarted = false

    /** Fills the form from the values the activity was started with, once per view model. */
    fun startForm(origin: RouteSearchEndpoint?, destination: RouteSearchEndpoint?, message: String?, communities: List<String>?) {
        if (formStarted) return
        formStarted = true
        stateFlow.value = CreateRideState(origin, destination, message, communities)
    }

    /** A picked address becomes the route's origin or destination. */
    fun updateLocation(endpoint: RouteSearchEndpoint) = stateFlow.update {
        if (endpoint.type == Endpoint.ORIGIN) it.copy(origin = endpoint) else it.copy(destination = endpoint)
    }

    fun switchLocations() = stateFlow.update { it.copy(origin = it.destination, destination = it.origin) }

    fun updateMessage(message: String) = stateFlow.update { it.copy(message = message) }

    fun updateTripType(tripType: TripType) = stateFlow.update { it.copy(tripType = tripType) }

    fun onCategorySelected(classification: TripClassification) =
        stateFlow.update { it.copy(selectedClassification = classification) }

    fun updateDepartureTime(time: LocalTime) = stateFlow.update { it.copy(departureTime = time) }

    fun updateReturnTime(time: LocalTime) = stateFlow.update { it.copy(returnTime = time) }

    /** Tapping a chosen date again removes it. */
    fun updateDate(date: LocalDate) = stateFlow.update {
        it.copy(selectedDates = if (date in it.selectedDates) it.selectedDates - date else it.selectedDates + date)
    }

    /**
     * With a value missing (an end of the route, a date, a time), marks the form's missing values and sends nothing.
     * Else checks the user data for ride offers ("createRideSharingOffers"); when it is complete, hands [onValid] the ride
     * offer and, for a round trip, the offer back (destination to origin at the return time), else [onHints] the
     * server's hints on what is missing.
     */
    fun submit(
        onValid: (RideSharingOffersCreate?, RideSharingOffersCreate?) -> Unit,
        onHints: (List<ServerError.ErrorHint>) -> Unit,
    ) {
        if (!stateFlow.value.isComplete) {
            stateFlow.update { it.copy(showMissing = true) }
            return
        }
        stateFlow.update { it.copy(isSubmittingRequest = true) }
        viewModelScope.launch {
            val (valid, hints) = metamodelProvider.validateUserData("createRideSharingOffers", tspSpecId)
            val state = stateFlow.value
            if (valid == true) {
                val returnOffer = if (state.tripType == TripType.ROUND_TRIP) {
                    offer(state, state.destination, state.origin, state.returnTime)
                } else {
                    null
                }
                onValid(offer(state, state.origin, state.destination, state.departureTime), returnOffer)
            } else {
                onHints(hints)
            }
            stateFlow.update { it.copy(isSubmittingRequest = false) }
        }
    }

    /** An offer needs both location ids, a time and at least one date; else there is none. */
    private fun offer(
        state: CreateRideState,
        from: RouteSearchEndpoint?,
        to: RouteSearchEndpoint?,
        time: LocalTime?,
    ): RideSharingOffersCreate? {
        val fromId = from?.locationId ?: return null
        val toId = to?.locationId ?: return null
        if (time == null || state.selectedDates.isEmpty()) return null
        return RideSharingOffersCreate(
            fromId, toId, DateFormatter.formatTime(time), state.selectedDates.sorted(), state.message,
            state.communities, state.selectedClassification,
        )
    }
}
