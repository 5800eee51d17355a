/*
 * Close action for the list screen: kind 0 finishes the activity, and any other kind casts the
 * activity's navigator to NavigationDispatcher and navigates to the communities target.
 */
package app.communities

import app.debug.NavigationDispatcher
import app.ui.event.CommunitiesNavigationTarget
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

class FinishOrDismissAction(
    private val activity: CommunitiesActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> (activity.navigator as NavigationDispatcher).navigate(CommunitiesNavigationTarget)
        }
    }
}
