package com.quavatra.android.fluidhub.coupons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.community.CollectRedemptionCoroutine
import app.community.CouponsListNavigation
import app.ui.lifecycle2.NavigationRoute
import app.community.CouponsViewModel
import app.coroutine2.DispatchingPagingSource
import app.favorites.CommunityRepository
import app.favorites.ProviderFactory
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Coupon
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The coupons of the community [communityId]: the user's points [balance] with its [term] when the
 * intent carries them, then the coupons [viewModel] pages (title, partner, description, points
 * required), with a progress bar while it loads or refreshes. A coupon opens its detail, where it is
 * redeemed (the routes of the compiled screen's navigation graph, CouponsContentLambda kind 0).
 */
@Composable
fun CouponsListScreen(viewModel: CouponsViewModel, communityId: String, balance: Int?, term: String?) {
    // The activity registers the view model for its snackbar and navigation events.
    val activity = LocalContext.current as CouponsListActivity
    val navigator = rememberNavController()
    val coupons = viewModel.coupons.collectAsLazyPagingItems()
    // A redemption's result opens its success or error route.
    LaunchedEffect(navigator) { CollectRedemptionCoroutine(activity, navigator).invoke(this) }
    NavHost(navigator, startDestination = "coupons_list") {
        composable("coupons_list") {
            // Loaded each time the list shows, so a redeemed coupon is gone when it shows again.
            LaunchedEffect(communityId) { viewModel.loadCoupons(communityId) }
            CouponsList(viewModel, coupons, balance, term) { coupon -> NavigationRoute(navigator, 1).invoke(coupon.id) }
        }
        composable("coupons_detail?id={id}", listOf(navArgument("id") { type = NavType.StringType; nullable = true })) {
            CouponDetailRoute(activity, navigator, coupons, it)
        }
        composable("coupons_redemption_success") {
            CouponRedemptionResult(true) { navigator.navigate("coupons_list") { CouponsListNavigation.popUpToCouponsList(this) } }
        }
        composable("coupons_redemption_error?id={id}", listOf(navArgument("id") { type = NavType.StringType; nullable = true })) {
            CouponRedemptionResult(false) { navigator.popBackStack() }
        }
    }
}

@Composable
private fun CouponsList(viewModel: CouponsViewModel, coupons: LazyPagingItems<Coupon>, balance: Int?, term: String?,
                        onCoupon: (Coupon) -> Unit) {
    val title by viewModel.title.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val refreshing by viewModel.isRefreshing.collectAsState()
    Scaffold(
        topBar = { TopAppBar(title = { Text(title.ifEmpty { stringResource(R.string.title_coupons) }) }) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (loading || refreshing) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            if (balance != null) {
                Text(stringResource(R.string.balance_title), style = MaterialTheme.typography.caption,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
                Text(stringResource(R.string.balance_points_term, balance.toString(), term ?: ""),
                    style = MaterialTheme.typography.h6, modifier = Modifier.padding(horizontal = 16.dp))
            }
            LazyColumn {
                items(coupons.itemCount) { index ->
                    val coupon = coupons[index] ?: return@items
                    Column(modifier = Modifier.fillMaxWidth().clickable { onCoupon(coupon) }.padding(16.dp)) {
                        Text(coupon.title, style = MaterialTheme.typography.subtitle1)
                        coupon.partnerCompany?.let { Text(it, style = MaterialTheme.typography.caption) }
                        Text(coupon.description, style = MaterialTheme.typography.body2)
                        Text(stringResource(R.string.balance_points, coupon.pointsRequired.toString()),
                            style = MaterialTheme.typography.caption)
                    }
                    Divider()
                }
            }
        }
    }
}

/**
 * Loads the coupons of the community [communityId] into [CouponsViewModel.coupons]: [CouponsViewModel.currentId], then the coupons
 * (mode 0 of the app's paging source), paged as the first commit configures it.
 */
private suspend fun CouponsViewModel.loadCoupons(communityId: String) = coroutineScope {
    currentId = communityId
    val sourceFactory = ProviderFactory(communityConnectionsProvider as CommunityRepository, communityId, 0)
    // Collected in the screen's effect, so a recreated screen replaces the collection instead of adding one.
    Pager(PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 10), 0) {
        sourceFactory() as DispatchingPagingSource
    }.flow.cachedIn(this).collect {
        // Mode 0 pages hold only coupons.
        @Suppress("UNCHECKED_CAST")
        _coupons.value = it as PagingData<Coupon>
    }
}
