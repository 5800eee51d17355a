/*
 * Builds a no-argument callback that turns its fixed integer into one navigation step on the held
 * controller. Most values navigate to a route string, and a few pop the back stack.
 * NavDestinationContent and VouchersNavRoute create these objects and hand them to screens as
 * click handlers.
 */
package app.voucher

import androidx.navigation.NavHostController

/**
 * Parametrized lambda capturing variable [navController], int value [primitiveInt].
 */
class VoucherNavAction(
    private val navController: NavHostController,
    private val primitiveInt: Int
) : () -> Unit {

    override fun invoke() {
        // Values 1 and 10 both pop the back stack. Values 6 and 7 lead to the same route, as do 8
        // and 9. Any value above 15 or below 0 navigates to "delete".
        when (primitiveInt) {
            0 -> navController.navigate("add_voucher")
            1 -> navController.popBackStack()
            2 -> navController.navigate("add_voucher_success")
            3 -> navController.navigate("vouchers_list")
            4 -> navController.navigate("safeToDrive_dialog")
            5 -> navController.navigate("partyInvolved_dialog")
            6 -> navController.navigate("contact_support")
            7 -> navController.navigate("contact_support")
            8 -> navController.navigate("torreTix_form")
            9 -> navController.navigate("torreTix_form")
            10 -> navController.popBackStack()
            11 -> navController.navigate("settings")
            12 -> navController.navigate("pick_date")
            13 -> navController.navigate("create_ride_process")
            14 -> navController.navigate("add")
            15 -> navController.navigate("input-end")
            else -> navController.navigate("delete")
        }
    }
}
