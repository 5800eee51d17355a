/*
 * Submits one recurring-ride request per present ride argument in a single repository call,
 * showing LoadingStarted in the meantime. Success refreshes the search agents and publishes a
 * Loaded selectable list; failure restores the earlier community state and reports
 * RideCreationFailed.
 */
package app.ridesharing.screen

import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import kotlinx.coroutines.CoroutineScope
import mapping.toWeekday
import ridestate.Loaded
import app.ridesharing.state.LoadingStarted
import ridestate.RideCreationFailed
import app.ridesharing.state.SelectableSearchAgent

// Creates the recurring rides; on failure the previous form state is restored.
class RecurringRideCreation(
    private val viewModel: RecurringRideViewModel
) {

    suspend operator fun invoke(ctx: CoroutineScope) {
        // Captured before LoadingStarted overwrites it, so a failed call can restore the form.
        val previousState = viewModel.communityState.value
        viewModel.communityState.value = LoadingStarted
        // Null arguments are dropped, so zero, one or two requests are built; with none, an empty
        // list is still sent.
        val rideArguments = listOfNotNull(viewModel.oneWayArgument, viewModel.roundTripArgument)
        // Every request carries the same community ids, found by zipping communities with
        // selectedCommunities and keeping those whose flag is true. For example, [A, B, C] with
        // [true, false, true] gives [A.id, C.id], and zip stops at the shorter list.
        val creates = rideArguments.map { argument ->
            RideSharingRecurringRideCreate(
                argument.category,
                argument.departureTime.toString(),
                argument.destinationLocationId,
                argument.originLocationId,
                argument.title,
                argument.weekdays.map { it.toWeekday() }.toSet(),
                viewModel.communities.zip(viewModel.selectedCommunities)
                    .filter { (_, selected) -> selected }.map { (community, _) -> community.id }
            )
        }
        val isCreated = viewModel.rideSharingRepository.createRecurringRides(creates)
        if (isCreated) {
            viewModel.searchAgentsTrigger.emit(Unit)
            // Each expanded flag is paired with the trip option at the same index, and the result
            // is as long as the shorter list.
            val selectable = viewModel.expandedFlags.zip(viewModel.tripOptions).map {
                SelectableSearchAgent(
                    checked = it.first,
                    title = it.second.title
                )
            }
            viewModel.searchAgentsState.value = Loaded(selectable, false)
        } else {
            viewModel.communityState.value = previousState
            viewModel.searchAgentsState.value = RideCreationFailed
        }
    }
}
