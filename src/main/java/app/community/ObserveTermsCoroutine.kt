/*
 * Collects the view model's loadEvents2 flow for as long as this coroutine runs and hands each
 * value to EffectHandler kind 3, which is bound to the activity.
 */
package app.community

import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import app.ridesharing2.EffectHandler
import kotlinx.coroutines.CoroutineScope

class ObserveTermsCoroutine(
    private val activity: CouponsListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        vm.loadEvents2.collect(EffectHandler(activity, 3))
    }
}
