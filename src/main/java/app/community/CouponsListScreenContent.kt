/*
 * Draws the coupons list route. It collects the view model's isRefreshing flow as state, reads the
 * title and terms strings from the caller's states, and passes them to CouponsList together with
 * the paging items. Back calls the activity's onBackPressed, refresh calls the view model's
 * refresh, and further navigation goes through NavigationRoute kind 1 and an ActionLambda of kind
 * 14 bound to couponId.
 */
package app.community

import actions.ActionLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.biz.api.msc.model.Coupon
import flowstate.CollectAsState
import app.ui.lifecycle2.NavigationRoute
import screens.CouponsListScreens

class CouponsListScreenContent(
    private val activity: CouponsListActivity,
    private val scaffoldState: LazyPagingItems<Coupon>,
    private val titleState: State<*>,
    private val termsState: State<*>,
    private val navigator: NavController,
    private val couponId: String
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        composable: AnimatedContentScope,
        validationResult: NavBackStackEntry,
        composer: Composer,
        target: Int
    ) {
        // Collecting the flow here makes the list recompose each time isRefreshing emits a new
        // value.
        val icon = CollectAsState.collect(activity.getViewModel().isRefreshing, composer)
        // Both caller states are cast to a nullable String, and any other value type throws
        // ClassCastException.
        val imageUrl = titleState.value as String?
        val onBack = activity::onBackPressed
        val onRefresh = icon.value as Boolean
        val onTermsClick = activity.getViewModel()::refresh
        val segments = termsState.value as String?
        val onRetry = NavigationRoute(
            navigator,
            1
        )
        val onBackPressed = ActionLambda(
            14,
            activity,
            couponId
        )
        CouponsListScreens.CouponsList(
            imageUrl,
            onBack,
            onRefresh,
            onTermsClick,
            scaffoldState,
            segments,
            onRetry,
            onBackPressed,
            composer,
            32768
        )
    }
}
