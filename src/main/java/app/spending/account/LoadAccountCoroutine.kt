package app.spending.account

import androidx.paging.PagingData

suspend fun SpendingAccountFragment.loadAccount(spendingAccount: PagingData<SpendingStatistic>) {
    // With no adapter attached, the page is dropped, not queued.
    val dependencies = dependencies ?: return
    dependencies.submitData(spendingAccount)
}
