/*
 * Reads the cached billing accounts, finds the one whose identifier equals the given id and
 * publishes its category's currency to currencyLiveData, which the fragment observes to build or
 * update the spendings list.
 */
package app.spending.account

import app.billing2.BillingAccountRepository
import app.store3.DataSource
import app.store3.GroupedStoreKey
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

suspend fun SpendingAccountViewModel.loadBillingAccount(billingAccountId : String) {
    val repository = billingAccountProvider as BillingAccountRepository
    val billingAccounts = repository.billingAccountStore.read(
        GroupedStoreKey(), DataSource.Cache
    ) as List<AttributedBillingAccount>
    val accounts = billingAccounts.filter { account ->
        account.account.identifier == billingAccountId
    }
    // With no matching account the currency is left unchanged, so this call does not set up the
    // list.
    accounts.firstOrNull()?.let { account ->
        account.account.let { a ->
            currencyLiveData.value = a.category.currency
            a.identifier
        }
    }
}
