/*
 * Zero-argument action for the route screen: kind 0 navigates to the ride-sharing product list
 * with a null argument, and any other kind shows the sort settings sheet tagged settings_fragment,
 * both through the activity's navigator cast to NavigationDispatcher.
 */
package app.booking.sync

import app.debug.NavigationDispatcher
import app.nearby.routesort.RouteSortSettingsFragment
import app.ui.event.RideSharingProductList
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import kotlin.jvm.internal.Lambda

class RouteSheetAction(val activity: RouteActivity, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val navigator = activity.navigator
                val screen = RideSharingProductList(null)
                (navigator as NavigationDispatcher).navigate(screen)
            }
            else -> {
                val navigator = activity.navigator
                val sheet = RouteSortSettingsFragment()
                (navigator as NavigationDispatcher).showFragment(sheet, "settings_fragment")
            }
        }
    }
}
