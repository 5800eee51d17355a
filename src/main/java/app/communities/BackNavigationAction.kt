/*
 * Callable back action: every kind first calls refresh on the activity's communities view model,
 * then kind 0 navigates to the community_list route and any other kind pops the back stack.
 */
package app.communities

import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

class BackNavigationAction(
    private val activity: CommunitiesActivity,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                CommunitiesActivity.getViewModel(activity).refresh()
                navController.navigate("community_list")
            }

            else -> {
                CommunitiesActivity.getViewModel(activity).refresh()
                navController.popBackStack()
            }
        }
    }
}
