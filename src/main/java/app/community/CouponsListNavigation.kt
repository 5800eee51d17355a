/*
 * A callback whose argument type depends on kind: kind 0 configures a NavOptionsBuilder, and other
 * kinds cast a BaseViewModel to CouponsViewModel.
 */
package app.community

import androidx.navigation.NavOptionsBuilder
import ui.state.BaseViewModel

class CouponsListNavigation(
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val builder = value as NavOptionsBuilder
                // The coupons_list destination itself is removed from the stack as well, because
                // inclusive is true.
                builder.popUpTo("coupons_list") { inclusive = true }
            }


            else -> {
                val vm = value as BaseViewModel
                vm as CouponsViewModel
            }
        }
    }

    companion object {
        @JvmField
        val popUpToCouponsList = CouponsListNavigation(0)
    }
}
