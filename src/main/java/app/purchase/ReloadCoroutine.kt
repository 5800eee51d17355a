/*
 * Collects the account stream and stores each emitted BillingAccount in the view model's account
 * state.
 */
package app.purchase

import com.quavatra.biz.api.msc.model.BillingAccount

private suspend fun reload(vm: ProductSelectionViewState) {
        vm.accountProvider.streamBillingAccount().collect { account ->
            vm.accountState.set(account as BillingAccount)
        }
}
