/*
 * Composable body of the coupons screen. On every composition it collects the title, error
 * message, coupon detail and paged coupons as state and creates a NavHostController. It then
 * starts three Unit-keyed effects, which run once when the body enters composition and are not
 * restarted by recomposition. The states and the controller are handed to a kind-0
 * CouponsContentLambda, which builds the graph hosted by NavHost.
 */
package app.community

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.MutableState
import B0.t_2
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.quavatra.android.fluidhub.coupons.CouponsListActivity

class CouponsScreenLambda(
    private val activity: CouponsListActivity,
    private val couponId: String,
    private val statusCode: Int?,
    private val statusDescription: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if (changed and 0xb == 2) {
            val composerImpl = composer as t_2
            if (composerImpl.G()) {
                composerImpl.V()
                return
            }
        }
        // The title comes through CouponsListActivity.accessViewModel, while the other three
        // states come from the activity's viewModelLazy.
        val title: MutableState<Any?> = CouponsListActivity.accessViewModel(activity).title.collectAsStateWithLifecycle(composer)
        val navController: NavHostController = rememberNavController(arrayOf<Navigator<*>>(), composer)
        val viewModelLazy = activity.viewModelLazy
        val errorMessage: MutableState<Any?> = (viewModelLazy.getValue() as CouponsViewModel).errorMessage.collectAsStateWithLifecycle(composer)
        val couponDetail: MutableState<Any?> = (viewModelLazy.getValue() as CouponsViewModel).couponDetail.collectAsStateWithLifecycle(composer)
        val coupons: LazyPagingItems = (viewModelLazy.getValue() as CouponsViewModel).coupons.collectAsLazyPagingItems(composer)
        // The coupon id and the status code and description given to this lambda are used only by
        // CouponsStartEffect and the content lambda.
        LaunchedEffect(composer, Unit, CouponsStartEffect(activity, couponId, statusCode, statusDescription, null))
        LaunchedEffect(composer, Unit, CouponsEventsEffect(activity, null))
        LaunchedEffect(composer, Unit, CouponsNavigationEffect(activity, navController, null))
        val modifier: O0.p_2 = androidx.compose.foundation.a_2.a(Modifier.fillMaxSize(), Color.d, RectangleShape)
        // "coupons_list" must match a route registered by the kind-0 content lambda, otherwise the
        // host has no start destination.
        NavHost(
            navController, "coupons_list", modifier, null, null, null, null, null, null, null,
            CouponsContentLambda(activity, coupons, errorMessage, title, navController, couponId, couponDetail),
            composer, 392, 0, 1016
        )
    }
}
