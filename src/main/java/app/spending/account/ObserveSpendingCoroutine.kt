/*
 * Pages the selected account's spending periods six at a time and submits each new PagingData,
 * cancelling work on the previous one.
 */
package app.spending.account

import androidx.paging.Pager
import androidx.paging.PagingConfig

import kotlinx.coroutines.flow.collectLatest

suspend fun SpendingAccountFragment.observeSpending() {
    val provider = viewModel.spendingProvider
    val options = PagingConfig(pageSize = 6, initialLoadSize = 6)
    val flow = Pager(options) { provider.createPagingSource() }
    flow.flow.collectLatest { account ->
        loadAccount(account)
    }
}
