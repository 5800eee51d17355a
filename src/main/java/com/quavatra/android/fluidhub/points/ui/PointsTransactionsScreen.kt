package com.quavatra.android.fluidhub.points.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.coroutine2.DispatchingPagingSource
import app.duration.DateFormatter
import app.favorites.CommunityRepository
import app.favorites.ProviderFactory
import app.model.PointsTransactionWrapper
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import points.transactions.PointsViewModel

/**
 * The user's points in the community [communityId]: the balance, then the points transactions (label, date, amount)
 * as [viewModel] pages them; a progress bar while it loads.
 */
@Composable
fun PointsTransactionsScreen(communityId: String, viewModel: PointsViewModel) {
    LaunchedEffect(communityId) { viewModel.loadPointsTransactions(communityId) }
    val points by viewModel.points.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val refreshing by viewModel.refreshing.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val transactions = (viewModel.uiStateFlow as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.balance_title)) }) }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (loading == true || refreshing == true) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text(stringResource(R.string.balance_points, points.toString()), style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(16.dp))
            LazyColumn {
                items(transactions.itemCount) { index ->
                    val transaction = transactions[index] as? PointsTransactionWrapper ?: return@items
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(transaction.label)
                            Text(DateFormatter.formatDate(transaction.date), style = MaterialTheme.typography.caption)
                        }
                        Text(transaction.amount.toString())
                    }
                    Divider()
                }
            }
        }
    }
}

/**
 * Loads the points screen of the community [id] (what the compiled start effect and RefreshPointsCoroutine do): [PointsViewModel.selectedId],
 * the points balance of the user's connection to it, and its points history (mode 1 of the app's paging source: the transactions as
 * points history rows), paged as the first commit configures it, into uiState.
 */
private suspend fun PointsViewModel.loadPointsTransactions(id: String) = coroutineScope {
    selectedId = id
    val repository = communityConnectionsProvider as CommunityRepository
    launch {
        pointsState.value = communityConnectionsProvider.observeConnections(id)?.points?.balance ?: 0
    }
    val sourceFactory = ProviderFactory(repository, id, 1)
    // Collected in the screen's effect, so a recreated screen replaces the collection instead of adding one.
    Pager(PagingConfig(pageSize = 10, prefetchDistance = 10, initialLoadSize = 10), 0) {
        sourceFactory() as DispatchingPagingSource
    }.flow.cachedIn(this).collect {
        uiState.value = it
        refreshingState.value = false
    }
}
