/*
 * Builds a two-argument callback whose untyped arguments mean different things depending on the
 * selector. Selector 0 forwards a billing account id and its spendings to the activity. Any other
 * selector treats the first argument as the Composer and starts a navigation host at
 * "vouchers_list".
 */
package app.voucher

import androidx.compose.runtime.Composer
import app.callback.SwitchLambda
import app.lock.LockMapper
import app.ui.event.BillingSpendings
import app.ui.support.ScreenHelpers
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import com.quavatra.biz.api.msc.model.Spendings

class VouchersListContent(
    private val activity: VouchersActivity,
    private val primitiveInt: Int
) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        when (primitiveInt) {
            0 -> {
                // A caller passing other types makes these casts throw ClassCastException. Because
                // of type erasure, only the list itself is checked, not its element type.
                val billingAccountId = p1 as String
                val spendings = p2 as List<Spendings>
                activity.showSpendings(BillingSpendings(billingAccountId, spendings))
            }
            else -> (p1 as Composer).let { composer ->
                val navController = ScreenHelpers.rememberNavController(arrayOf(), composer)
                // A new controller comes from rememberNavController on each composition call, and
                // SwitchLambda(11, …) receives both the activity and that controller.
                LockMapper.navHost(
                    navController = navController,
                    screenRoute = "vouchers_list",
                    customTopNav = SwitchLambda(11, activity, navController),
                    composer, 8, 0, 1020
                )
            }
        }
    }
}
