/*
 * Builds an update payload from the editor state and sends it to the provider, marking the UI as
 * submitting first. Success emits on endFlow, and failure clears the submitting flag and sets
 * submitError.
 */
package app.ridesharing4

import app.repository.UiHelpers
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import java.time.DayOfWeek
import kotlinx.coroutines.flow.update

suspend fun TripSettingsViewModel.submitRecurringRideAction() {
    val state =
        editor.value
    // A missing id, endpoint or location id ends the call quietly, before the UI state is touched.
    val rideId = state.id ?: return
    val origin = state.origin ?: return
    val originId = origin.locationId ?: return
    val destination = state.destination ?: return
    val destinationId = destination.locationId ?: return

    val time = state.time.toString()

    // Days taken from DayOfWeek.entries by the selectedDays mask become API weekdays, collected as
    // a set.
    val weekdays = TripSettingsViewModel.filterByMask(DayOfWeek.entries, state.selectedDays)
        .map { UiHelpers.toWeekday(it) }
        .toSet()

    val communityIds =
        state.selectedCommunities.map { it.id }

    // An empty message is sent as null instead of an empty string.
    val message = state.message.takeIf { it.isNotEmpty() }

    val payload =
        RideSharingRecurringRideCreate(

                state.category, time, destinationId, originId,

            state.title, weekdays, communityIds, message
        )

    // A previous failure's submitError is cleared before the retry starts.
    uiState.update {
        it.copy(
            isSubmitting = true,
            submitError = false
        )
    }

    val success =
        rideSharingProvider.updateRecurringRide(rideId, payload)

    // After success isSubmitting stays true, and only failure resets it.
    if (success) {
        endFlow.send(Unit)
    } else {
        uiState.update {
            it.copy(
                isSubmitting = false,
                submitError = true
            )
        }
    }
}
