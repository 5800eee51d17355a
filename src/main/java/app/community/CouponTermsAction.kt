/*
 * Back and dismiss action for a coupon. When the coupon has terms and consent is currently true,
 * it resets the view model's consentFlow to false, and it pops the back stack in every case.
 */
package app.community

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.biz.api.msc.model.Coupon

class CouponTermsAction(
    private val coupon: Coupon,
    private val activity: CouponsListActivity,
    private val navigator: NavController,
    private val consentState: State<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // consentState must hold a Boolean, but the cast only runs when termsUrl is
                // non-null because && short-circuits.
                if (coupon.termsUrl != null && consentState.value as Boolean) {
                    val vm = activity.getViewModel()
                    vm.consentFlow.value = false
                }
                navigator.popBackStack()
            }


            else -> {
                if (coupon.termsUrl != null && consentState.value as Boolean) {
                    val vm = activity.getViewModel()
                    vm.consentFlow.value = false
                }
                navigator.popBackStack()
            }
        }
    }
}
