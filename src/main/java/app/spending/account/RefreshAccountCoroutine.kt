package app.spending.account

import app.billing.result.SpendingStatisticKey
import app.account4.StateCollector

suspend fun SpendingAccountViewModel.refreshAccount() {
    val store = spendingProvider.store
    val filter = SpendingStatisticKey(spendingProvider.accountId)
    // Keyed by the account id last set on the provider.
    store.stream(filter).collect(StateCollector(this, 6))
}
