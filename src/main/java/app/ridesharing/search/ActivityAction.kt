/*
 * Runs one of two actions on the activity, chosen by kind: kind 0 finishes it, and any other value
 * navigates to SearchAgentsList with false.
 */
package app.ridesharing.search

import app.ui.event.SearchAgentsList
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

private class ActivityAction(
    val activity: RideSharingProductListActivity,
    val kind: Int
) :
    Function0<Unit> {
    override fun invoke(): Unit =
        when (kind) {
            0 -> activity.finish()
            else -> activity.navigator.navigate(SearchAgentsList(false))
        }
}
