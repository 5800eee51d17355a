/*
 * Navigates to the disconnect_success route once for every value from the view model's
 * userRefreshFlow; the emitted value itself is ignored.
 */
package app.communities

import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

internal class ObserveNavigationJob(
    private val activity: CommunitiesActivity,
    private val navController: NavHostController,
) {
    suspend fun run() {
        val viewModel = CommunitiesActivity.getViewModel(activity)
        viewModel.userRefreshFlow.collect { navController.navigate("disconnect_success") }
    }
}
