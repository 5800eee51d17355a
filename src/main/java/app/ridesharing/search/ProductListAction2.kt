/*
 * Runs one of three back-navigation actions on the product list screen, chosen by kind. Kind 1
 * first commits the filter into the view model's state, then reads the committed values to start a
 * search, and only then pops the back stack. Any kind other than 0 or 1 pops the back stack first
 * and clears the selection afterwards.
 */
package app.ridesharing.search

import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

// kind 0 dismisses the filter, kind 1 applies the edited filter and searches again, kind 2 clears the selection
class ProductListAction2(
    private val activity: RideSharingProductListActivity,
    private val navigator: NavHostController,
    private val kind: Int,
) : () -> Unit
{
    // Swaps the argument order and fixes kind to 2, which falls through to the else branch.
    constructor(navigator: NavHostController, activity: RideSharingProductListActivity) : this(activity, navigator, 2)

    override operator fun invoke() {
        when (kind)
        {
            0 ->
            {
                activity.viewModel.dismissFilter()
                navigator.popBackStack()
            }
            1 ->
            {
                val viewModel = activity.viewModel
                val state = viewModel.mutableState
                // With no temporary values, a default ProductListFilter is committed instead. The
                // updater with kind 0 replaces state.value before the reads below.
                val filter = state.value.temporaryFilterValues ?: ProductListFilter()
                state.value = state.value.copyState(ProductListFilterUpdater(filter, 0))
                // These reads must come after the state write above. Origin is passed as null
                // unless both the origin and its coordinate are non-null.
                val origin = state.value.filterValues.origin?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
                // The radius is scaled by 1000, so a radius of 2.5 is passed as 2500.0. The
                // destination radius below is scaled the same way.
                val originRadius = state.value.filterValues.originRadius * 1000.0
                val destination = state.value.filterValues.destination?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
                viewModel.search(
                    false,
                    origin,
                    originRadius,
                    destination,
                    state.value.filterValues.destinationRadius * 1000.0,
                    state.value.filterValues.options,
                )
                navigator.popBackStack()
            }
            else ->
            {
                // This pops before clearing, the reverse of the order used in branch 0.
                navigator.popBackStack()
                activity.viewModel.clearSelection()
            }
        }
    }
}
