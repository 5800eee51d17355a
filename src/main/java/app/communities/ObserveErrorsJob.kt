/*
 * Turns each boolean from the view model's refreshRequestFlow into navigation to the
 * disconnect_error route. For example, true navigates to
 * "disconnect_error?is_not_declinable=true".
 */
package app.communities

import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

internal class ObserveErrorsJob(
    private val activity: CommunitiesActivity,
    private val navController: NavHostController,
) {
    suspend fun run() {
        val viewModel = CommunitiesActivity.getViewModel(activity)
        viewModel.refreshRequestFlow.collect { isNotDeclinable ->
            navController.navigate("disconnect_error?is_not_declinable=$isNotDeclinable")
        }
    }
}
