/*
 * Streams the spending statistic for the repository's current account id, keeping the view model's
 * loading flag and statistic LiveData in step with each response.
 */
package app.spending.account

import app.billing.result.SpendingStatisticKey
import app.store3.Data
import app.store3.Error
import app.store3.NoValue
import com.quavatra.android.fluidhub.data.model.SpendingStatistic

suspend fun SpendingAccountViewModel.refreshAccount() {
    val store = spendingProvider.store
    // The key uses the id the fragment set on spendingProvider in onViewCreated; showSpendings
    // launches this only when an item is selected.
    val filter = SpendingStatisticKey(spendingProvider.accountId)
    store.stream(filter).collect { response ->
        // Loading until the account's statistic comes, then the statistic (the work of StateCollector's kind 6).
        when (response) {
            is NoValue -> loadingLiveData.value = true
            is Error -> loadingLiveData.value = false
            is Data -> {
                // An error clears the loading flag but keeps the previous statistic; only a data
                // response replaces it.
                accountLiveData.value = response.value as SpendingStatistic
                loadingLiveData.value = false
            }
        }
    }
}
