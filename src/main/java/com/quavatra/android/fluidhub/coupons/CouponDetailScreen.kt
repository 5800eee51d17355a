/*
 * Shows one coupon from the list screen's paged data and the result of redeeming it.
 * CouponDetailRoute looks up the coupon named by the route's "id" argument among the pages already
 * loaded, and leaves when it is not there. It builds one back action that serves both the toolbar
 * and system back, then hands plain values and view model callbacks to CouponDetail. CouponDetail
 * draws the coupon and enables Redeem only when the coupon has no terms or their consent is given.
 * CouponRedemptionResult draws either outcome, and the caller decides where its close button goes.
 */
package com.quavatra.android.fluidhub.coupons

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.community.CouponTermsAction
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Coupon

/**
 * The coupons screen's "coupons_detail?id={id}" route (the source form of app/community/CouponDetailRoute.kt): the
 * coupon [entry]'s id names among those [coupons] has loaded, with its consent to the partner's terms; back (or a
 * coupon that isn't loaded) leaves it, withdrawing a given consent (CouponTermsAction).
 */
@Composable
fun CouponDetailRoute(activity: CouponsListActivity, navigator: NavController, coupons: LazyPagingItems<Coupon>,
                      entry: NavBackStackEntry) {
    val viewModel = activity.getViewModel()
    // Kept as a State rather than read once, so the back action can read the consent at the moment
    // it runs, while CouponDetail gets the current value.
    val consent = viewModel.givenConsent.collectAsState()
    // The argument is declared nullable, so a route opened without an id gives null here.
    val couponId = entry.arguments?.getString("id")
    // Only items already loaded are searched, so a coupon whose page has not loaded is not found.
    // With a null id, a coupon matches only if its own id is null.
    val coupon = coupons.itemSnapshotList.items.firstOrNull { it.id == couponId }
    if (coupon == null) {
        // Navigation runs in an effect keyed on the id, so it happens once for that id and not on
        // every recomposition. The early return draws nothing meanwhile.
        LaunchedEffect(couponId) { navigator.popBackStack() }
        return
    }
    // The toolbar's back button and system back share this one action, so both leave the screen
    // the same way.
    val onBack = CouponTermsAction(coupon, activity, navigator, consent, 0)
    BackHandler(onBack = onBack)
    CouponDetail(coupon, consent.value, onBack, viewModel::redeemCoupon, viewModel::updateGivenConsent,
        viewModel::onTermsOfServiceClicked)
}

/**
 * A coupon: its title, description, partner and the points it costs; where it has terms, the consent to them (their
 * link opens them), which "Redeem" needs.
 */
@Composable
fun CouponDetail(coupon: Coupon, consent: Boolean, onBack: () -> Unit, onRedeem: (String) -> Unit,
                 onConsent: (String, Boolean) -> Unit, onTerms: (String) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(coupon.title) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(coupon.title, style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.balance_points, coupon.pointsRequired.toString()),
                style = MaterialTheme.typography.caption)
            Text(stringResource(R.string.coupon_detail_description_title), style = MaterialTheme.typography.subtitle2,
                modifier = Modifier.padding(top = 16.dp))
            Text(coupon.description, style = MaterialTheme.typography.body2)
            coupon.partnerCompany?.let { Text(it, style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 8.dp)) }
            coupon.termsUrl?.let { terms ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 16.dp)) {
                    // The box shows the consent parameter, not local state, so it changes only
                    // after onConsent leads the view model to publish the new value.
                    Checkbox(checked = consent, onCheckedChange = { onConsent(coupon.id, it) })
                    // The label nests the partner's terms text inside the consent text. A coupon
                    // without a partner gets an empty name there. Tapping the label opens the
                    // terms through onTerms, while the checkbox only changes the consent.
                    Text(
                        stringResource(R.string.coupon_terms_label,
                            stringResource(R.string.coupon_partner_terms, coupon.partnerCompany ?: "")),
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier.clickable { onTerms(terms) }
                    )
                }
            }
            // Example: termsUrl set and consent false keeps the button disabled. With termsUrl
            // null it is always enabled.
            Button(
                onClick = { onRedeem(coupon.id) },
                enabled = coupon.termsUrl == null || consent,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text(stringResource(R.string.coupon_redeem)) }
        }
    }
}

/** The "coupons_redemption_success" and "coupons_redemption_error" routes: what came of a redemption, and back to the list. */
@Composable
fun CouponRedemptionResult(success: Boolean, onDone: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (success) {
            Text(stringResource(R.string.coupon_redemption_success_title), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.coupon_redemption_success_message), style = MaterialTheme.typography.body2)
        } else {
            Text(stringResource(R.string.coupon_redemption_error), style = MaterialTheme.typography.body2)
        }
        // onDone belongs to the caller: the success route returns to the list, and the error route
        // pops back to the detail.
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.common_close))
        }
    }
}
