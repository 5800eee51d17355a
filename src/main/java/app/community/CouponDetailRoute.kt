/*
 * Renders the detail screen for one coupon chosen by the "id" navigation argument. It finds the
 * coupon in the paging list's current snapshot and reads the code, points and value states passed
 * in by the caller. When a match exists, it registers a back handler and draws CouponDetail with
 * view-model callbacks, and both the back handler and the screen's own action use
 * CouponTermsAction. If the argument is missing or no loaded item matches, it pops the back stack
 * instead of drawing anything.
 */
package app.community

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import backpress.BackPressHandler
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.biz.api.msc.model.Coupon
import details.CouponDetailScreens
import flowstate.CollectAsState

class CouponDetailRoute(
    private val activity: CouponsListActivity,
    private val navigator: NavController,
    private val listState: LazyPagingItems<Coupon>,
    private val codeState: State<*>,
    private val pointsState: State<*>,
    private val valueState: State<*>
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        events: Int
    ) {
        val icon = CollectAsState.collect(activity.getViewModel().givenConsent, composer)
        val nullable: Bundle? = navBackStackEntry.arguments
        var resolvedValue: Any? = null
        val couponId = nullable?.getString("id")
        val fallbackResult = Unit
        if (couponId != null) {
            // Only items already loaded into the snapshot are searched, so a coupon on a page not
            // yet fetched counts as not found; the first item with a matching id wins.
            val states = (listState.itemSnapshotList.items as Iterable<*>)
                .iterator()
            var coupon: Coupon? = null
            while (states.hasNext()) {
                val candidate = states.next() as Coupon
                if (candidate.id == couponId) {
                    coupon = candidate
                    break
                }
            }

            // The group opens whether or not a coupon matched, so it must be closed on both paths
            // before the fallback pop.
            composer.startReplaceableGroup(1728280147)
            if (coupon != null) {
                // Back presses run kind 0 of CouponTermsAction, and the detail screen gets a
                // separate kind 1 instance as one of its callbacks.
                BackPressHandler.BackHandler(false, CouponTermsAction(coupon, activity, navigator, icon, 0), composer, 0, 1)
                val data = codeState.value as String?
                val onClick = activity.getViewModel()::redeemCoupon
                val onTermsClick = pointsState.value as Int?
                val code = valueState.value as String?
                val id = icon.value as Boolean
                val segments = activity.getViewModel()::updateGivenConsent
                val onBackPressed = activity.getViewModel()::onTermsOfServiceClicked
                CouponDetailScreens.CouponDetail(
                    coupon, data, onTermsClick, code, CouponTermsAction(coupon, activity, navigator, icon, 1),
                    onClick, id, segments, onBackPressed, composer, 8
                )
                // Unit is non-null, so storing it here marks the screen as drawn and stops both
                // pops below.
                resolvedValue = fallbackResult
            }
            composer.endReplaceableGroup()
            // Reached only when no coupon matched; the Boolean from popBackStack is non-null, so
            // the check at the end does not pop a second time.
            if (resolvedValue == null) {
                resolvedValue = navigator.popBackStack()
            }
        }
        // No id argument or no matching coupon: leave the screen
        if (resolvedValue == null) {
            navigator.popBackStack()
        }
    }
}
