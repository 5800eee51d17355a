/*
 * Records the chosen coupon on the view model by storing its id, amount and code, and saves a null
 * code as an empty string. It then starts CouponsViewModelLoader in viewModelScope, so loading
 * continues after this coroutine ends.
 */
package app.community

import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectCouponCoroutine(
    private val activity: CouponsListActivity,
    private val couponId: String,
    private val amount: Int?,
    private val code: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        vm.selectedCouponId = couponId
        vm.couponAmount.value = amount
        val msg = code ?: ""
        vm.couponCode.value = msg
        // setStatusMessage gets the original nullable code, not the empty-string fallback.
        vm.setStatusMessage(amount, code)
        vm.viewModelScope.launch(block = CouponsViewModelLoader(vm, couponId))
    }
}
