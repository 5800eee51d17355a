/*
 * Turns flow values into navigation, with kind deciding how each emitted value is cast and which
 * route opens. Most kinds cast the value to a Boolean, String or Unit and navigate to a fixed or
 * built route, while kinds 7 and 9 navigate only when the value is false. A value of the wrong
 * type throws ClassCastException before any navigation happens.
 */
package app.community

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import app.ui.lifecycle2.NavigationRoute

class RedemptionResultCollector(
    private val navigator: NavController,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        when (kind) {
            0 -> {
                val pair = value as Pair<String, Boolean>
                // Example: ("42", true) opens coupons_redemption_success, and ("42", false) opens
                // coupons_redemption_error?id=42.
                val route = if (pair.second) {
                    "coupons_redemption_success"
                } else {
                    "coupons_redemption_error?id=" + pair.first
                }
                navigator.navigate(route)
            }


            1 -> {
                @Suppress("UNUSED_PARAMETER")
                val success = value as Boolean
                navigator.navigate("error")
            }


            2 -> {
                @Suppress("UNUSED_PARAMETER")
                val success = value as Boolean
                // The controller must be a NavHostController or this cast throws; NavigationRoute
                // kind 4 supplies the options for the upload success route.
                val options = NavigationRoute(
                    navigator as NavHostController,
                    4
                )
                navigator.navigate(
                    "torreTix_uploadSuccess",
                    options
                )
            }


            3 -> {
                val target = value as String
                navigator.navigate(target)
            }


            4 -> {
                @Suppress("UNUSED_PARAMETER")
                val success = value as Boolean
                navigator.navigate(
                    "unlock_vehicle_success"
                )
            }


            5 -> {
                @Suppress("UNUSED_PARAMETER")
                val success = value as Boolean
                navigator.navigate("disconnect_success")
            }


            6 -> {
                val isNotDeclinable = value as Boolean
                // The Boolean is appended as text, so false gives
                // disconnect_error?is_not_declinable=false.
                val route = "disconnect_error?is_not_declinable=" + isNotDeclinable
                navigator.navigate(route)
            }


            7 -> {
                // Both true and null do nothing, because the middle branch catches null; only
                // false leads to the error route.
                val success = value as Boolean?
                if (success == true) {
                } else if (success == null || success) {
                } else {
                    // Pops back to "loading", inclusive (ActionLambda kinds 1 / 3).
                    navigator.navigate("error") { popUpTo("loading") { inclusive = true } }
                }
            }


            8 -> {
                val event = value as String
                navigator.navigate(event)
            }


            9 -> {
                // Uses the same three-way split as kind 7: true and null do nothing, and false
                // clears up to and including "loading".
                val success = value as Boolean?
                if (success == true) {
                } else if (success == null || success) {
                } else {
                    navigator.navigate("error") { popUpTo("loading") { inclusive = true } }
                }
            }


            10 -> {
                @Suppress("UNUSED_VARIABLE")
                val unit = value as Unit
                navigator.navigate(
                    "delete-success"
                )
            }


            else -> {
                @Suppress("UNUSED_VARIABLE")
                val unit = value as Unit
                navigator.navigate(
                    "save-success"
                )
            }
        }
    }
}
