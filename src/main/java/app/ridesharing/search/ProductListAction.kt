/*
 * Navigates the activity to the CreateEditSearchAgent screen, with arguments read from the filter
 * state each time it is invoked. Kind 1 edits the currently selected agent, while kind 0 and every
 * other kind open a new agent prefilled from the temporary filter values.
 */
package app.ridesharing.search

import androidx.compose.runtime.State
import app.ui.event.CreateEditSearchAgent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

private class ProductListAction(
    val activity: RideSharingProductListActivity,
    val filterState: State<SearchState>,
    val kind: Int
) :
    Function0<Unit> {
     /**
      * This secondary constructor takes its arguments in the other order and fixes kind to 1, so
      * every action built with it edits the selected agent.
      */
     constructor(filterState: State<SearchState>, activity: RideSharingProductListActivity) :this(activity, filterState, 1)
    override fun invoke(): Unit =
        when (kind) {
            // Each radius falls back to 5 km when there are no temporary filter values, matching
            // the FilterInputValues default; origin, destination and community ids then stay null.
            0 -> activity.navigator.navigate(
                CreateEditSearchAgent(
                    origin = filterState.value.temporaryFilterValues?.origin,
                    destination = filterState.value.temporaryFilterValues?.destination,
                    originRadius = filterState.value.temporaryFilterValues?.originRadiusInKilometers
                        ?: 5f,
                    destinationRadius = filterState.value.temporaryFilterValues?.destinationRadiusInKilometers
                        ?: 5f,
                    selectedCommunityIds = filterState.value.temporaryFilterValues?.selectedCommunityIds
                )
            )

            // With no selected agent the let block is skipped and the elvis yields Unit, so
            // nothing is navigated; otherwise the edit screen is told to unwind to the main
            // activity.
            1 -> filterState.value.searchAgentsData.selectedAgent?.let { selectedAgent ->
                activity.navigator.navigate(
                    CreateEditSearchAgent(
                        identifier = selectedAgent.identifier,
                        title = selectedAgent.title,
                        unwindToMainActivity = true
                    )
                )
            } ?: Unit

            else -> activity.navigator.navigate(
                CreateEditSearchAgent(
                    origin = filterState.value.temporaryFilterValues?.origin,
                    destination = filterState.value.temporaryFilterValues?.destination,
                    originRadius = filterState.value.temporaryFilterValues?.originRadiusInKilometers
                        ?: 5f,
                    destinationRadius = filterState.value.temporaryFilterValues?.destinationRadiusInKilometers
                        ?: 5f,
                    selectedCommunityIds = filterState.value.temporaryFilterValues?.selectedCommunityIds
                )
            )
        }
}
