package com.quavatra.android.fluidhub.coupons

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.community.CouponsViewModel
import app.coroutine2.DispatchingPagingSource
import app.favorites.CommunityRepository
import app.favorites.ProviderFactory
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Coupon
import kotlinx.coroutines.launch

/**
 * The coupons of the community [communityId]: the user's points [balance] with its [term] when the
 * intent carries them, then the coupons [viewModel] pages (title, partner, description, points
 * required), with a progress bar while it loads or refreshes.
 */
@Composable
fun CouponsListScreen(viewModel: CouponsViewModel, communityId: String, balance: Int?, term: String?) {
    // The activity registers the view model for its snackbar and navigation events.
    LaunchedEffect(communityId) { viewModel.loadCoupons(communityId) }
    val title by viewModel.title.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val refreshing by viewModel.isRefreshing.collectAsState()
    val coupons = viewModel.coupons.collectAsLazyPagingItems()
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
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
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
private suspend fun CouponsViewModel.loadCoupons(communityId: String) {
    currentId = communityId
    val sourceFactory = ProviderFactory(communityConnectionsProvider as CommunityRepository, communityId, 0)
    // Collected in the screen's effect, so a recreated screen replaces the collection instead of adding one.
    Pager(PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 50), 0) {
        sourceFactory() as DispatchingPagingSource
    }.flow.cachedIn(viewModelScope).collect {
        // Mode 0 pages hold only coupons.
        @Suppress("UNCHECKED_CAST")
        _coupons.value = it as PagingData<Coupon>
    }
}
