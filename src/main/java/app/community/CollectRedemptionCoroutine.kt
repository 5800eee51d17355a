package app.community

import androidx.navigation.NavController
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import kotlinx.coroutines.CoroutineScope

class CollectRedemptionCoroutine(
    private val activity: CouponsListActivity,
    private val navigator: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        // Suspends for as long as flagResults emits. Each value must be a Pair<String, Boolean> for
        // kind 0.
        vm.flagResults.collect(RedemptionResultCollector(navigator, 0))
    }
}
