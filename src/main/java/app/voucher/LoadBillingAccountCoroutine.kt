package app.voucher

import app.billing2.BillingAccountRepository
import app.booking.viewmodel.HomeStateCollector
import app.store3.GroupedStoreKey

/**
 * Streams the billing accounts from the repository's store into a [HomeStateCollector].
 */
suspend fun VouchersViewModel.loadBillingAccount(force: Boolean) {
    (billingAccountProvider as BillingAccountRepository).voucherAccountStore.stream(GroupedStoreKey(null, null)).collect(
        HomeStateCollector(force, this)
    )
}
