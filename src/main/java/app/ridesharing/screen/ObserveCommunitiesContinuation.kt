package app.ridesharing.screen

import androidx.navigation.NavHostController
import app.community.RedemptionResultCollector
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity

/**
 * Collects the view model's start flow and hands every event to the navigation collector.
 */
suspend fun ManageRecurringRideActivity.observeCommunities(
    navigator: NavHostController
) {
    val vm = getViewModel()
    // Suspends for as long as collection runs. Cancel the calling coroutine to stop it.
    vm.startFlowState.collect(RedemptionResultCollector(navigator, 10))
}
