package app.voucher

import app.billing2.BillingAccountRepository
import app.store3.Data
import app.store3.Error
import app.store3.GroupedStoreKey
import app.store3.NoValue
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

/**
 * Streams the voucher accounts from the repository's store into the screen state: the accounts on data, VouchersIdle
 * when the store has no value and the load was not forced, the default snackbar on an error.
 */
suspend fun VouchersViewModel.loadBillingAccount(force: Boolean) {
    (billingAccountProvider as BillingAccountRepository).voucherAccountStore.stream(GroupedStoreKey(null, null)).collect { value ->
        when (value) {
            is Data -> mutableState.value = VouchersLoaded(activeTspList = value.value as List<AttributedBillingAccount>)
            // When forced, NoValue keeps the previous state; only a load that was not forced resets it to VouchersIdle.
            is NoValue -> if (!force) mutableState.value = VouchersIdle
            // Error leaves the state unchanged.
            is Error -> showDefaultSnackbar()
        }
    }
}
