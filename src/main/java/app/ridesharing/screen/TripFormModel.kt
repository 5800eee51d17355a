/*
 * Holds the recurring-ride form as an immutable RecurringRideInput that each setter replaces with
 * a copy, so setters may run in any order. The title is filled from origin and destination until
 * the user types a different non-blank label. canSubmit records that switch, and after it endpoint
 * changes leave the title alone.
 */
package app.ridesharing.screen

import app.geo.RouteSearchEndpoint
import app.ridesharing.state.RecurringRideInput
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime

class TripFormModel {
    var state = createInitialState()
        private set
    /**
     * Only setLabel changes this flag. Blank text or text equal to the route string sets it back
     * to false.
     */
    var canSubmit = false
        private set

    fun refreshRouteLabel() {
        // For example, origin Home and destination Work give "Home -> Work", and a null endpoint
        // gives an empty title.
        if (!canSubmit) state = state.copy(title = formatRoute(state.origin, state.destination))
    }

    fun setClassification(update: TripClassification) {
        state = state.copy(category = update)
    }

    fun toggleCommunity(community: Community?) {
        // A null community clears the whole selection instead of toggling one entry.
        if (community == null) {
            state = state.copy(selectedCommunities = emptyList())
            return
        }
        val updated = if (community in state.selectedCommunities) {
            state.selectedCommunities - community
        } else {
            state.selectedCommunities + community
        }
        state = state.copy(selectedCommunities = updated)
    }

    fun setDestination(endpoint: RouteSearchEndpoint?) {
        state = state.copy(destination = endpoint)
        refreshRouteLabel()
    }

    fun setOrigin(endpoint: RouteSearchEndpoint?) {
        state = state.copy(origin = endpoint)
        refreshRouteLabel()
    }

    fun setTitle(update: String) {
        state = state.copy(rideInfo = update)
    }

    fun setDayEnabled(dayIndex: Int, enabled: Boolean) {
        // For index 2, entries 0 and 1 are kept, enabled goes in at 2, then entries 3 to 6 follow.
        // The list keeps seven entries only for indices 0 to 6.
        val updated = state.selectedDays.replaceAt(dayIndex, enabled)
        state = state.copy(selectedDays = updated)
    }

    fun setTime(update: LocalTime) {
        state = state.copy(time = update)
    }

    fun setLabel(update: String) {
        canSubmit = update.isNotBlank() && update != formatRoute(state.origin, state.destination)
        state = state.copy(title = update)
    }

    private fun createInitialState(): RecurringRideInput = RecurringRideInput(
        origin = null,
        destination = null,
        id = null,
        selectedDays = List(7) { false },
        time = LocalTime.now().let { now -> LocalTime.of(now.hour, 0) },
        title = "",
        rideInfo = "",
        category = TripClassification.PRIVATE,
        selectedCommunities = emptyList(),
    )

    companion object {
        @JvmStatic
        fun formatRoute(origin: RouteSearchEndpoint?, destination: RouteSearchEndpoint?): String =
            if (origin != null && destination != null) "${origin.name} -> ${destination.name}" else ""

        private fun List<Boolean>.replaceAt(targetIndex: Int, shouldReplace: Boolean): List<Boolean> =
            slice(0 until targetIndex) + shouldReplace + slice(targetIndex + 1 until 7)
    }
}
