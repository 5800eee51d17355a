/*
 * Hands one paged spendings snapshot to the adapter, doing nothing until showSpendings has created
 * it.
 */
package app.spending.account

import androidx.paging.PagingData
import com.quavatra.biz.api.msc.model.Spendings

suspend fun SpendingAccountFragment.loadAccount(spendingAccount: PagingData<Spendings>) {
    val dependencies = dependencies ?: return
    dependencies.submitData(spendingAccount)
}
