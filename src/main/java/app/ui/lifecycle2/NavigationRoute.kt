/*
 * Routes the navigation callbacks of several screens through one function object, choosing the
 * behavior by the action code fixed at construction. Codes 0 and 4 configure a NavOptionsBuilder
 * passed as input rather than navigating. All other codes build a route string from the input and
 * call navigate on the held controller. Each branch casts the input to the type it expects.
 */
package app.ui.lifecycle2

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.auth.keys.ThirdPartyProjectUiWrapper as ProjectUiWrapper
import app.nav.destinations.GalsaLiaDetail
import app.nav.destinations.GalsaLiaDetailNavParameters
import app.ridesharing2.RideRole

// Navigation callbacks of several screens; [action] selects which one runs.
internal class NavigationRoute(private val navigator: NavHostController, private val action: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            // Pops back to the start destination while saving state, and restores state without
            // stacking a duplicate on top.
            0 -> {
                (input as NavOptionsBuilder).run {
                    popUpTo(navigator.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }

            1 -> {
                // A null or non-String input throws at the cast instead of building a route.
                navigator.navigate("coupons_detail?id=${input as String}")
            }

            2 -> {
                // Ride details are always opened in the driver role.
                navigator.navigate("ride_details?id=${input as String}&type=${RideRole.DRIVER.name}")
            }

            3 -> {
                // The query part of the route is built from the parameters by
                // GalsaLiaDetail.constructQuery.
                val parameters = input as GalsaLiaDetailNavParameters
                navigator.navigate("energy_monitor_detail?${GalsaLiaDetail.constructQuery(parameters)}")
            }

            // Inclusive pop removes the start destination too, clearing the whole back stack
            // before the new destination.
            4 -> {
                (input as NavOptionsBuilder).popUpTo(navigator.graph.startDestinationId) {
                    inclusive = true
                }
            }

            5 -> {
                (input as String?)?.let {
                    navigator.navigate("product_details?id=$it")
                }
            }

            6 -> {
                navigator.navigate("viewpager?index=${input as Int}")
            }

            7 -> {
                navigator.navigate("community_details?id=${input as String}")
            }

            8 -> {
                navigator.navigate("confirm_disconnect?id=${input as String}")
            }

            9 -> {
                navigator.navigate("licenses/${(input as ProjectUiWrapper).id}")
            }

            else -> {
                // Every code above 9, and every negative code, lands here and treats the input as
                // an edit path segment.
                navigator.navigate("edit/${input as String}")
            }
        }
    }

}
