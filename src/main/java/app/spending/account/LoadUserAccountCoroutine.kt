/*
 * Fetches the user account and the remote billing accounts, then emits one pair on
 * userInfoChannel: the first private account's identifier and the user's profile image bytes,
 * which loadAccounts uses for the page icon.
 */
package app.spending.account

import app.billing2.BillingAccountRepository
import app.store3.DataSource
import app.store3.GroupedStoreKey
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

suspend fun SpendingAccountViewModel.loadUserAccount() {
    val userAccount = userProvider.getUserAccount()
    val repository = billingAccountProvider as BillingAccountRepository
    val billingAccounts = repository.billingAccountStore.read(
        GroupedStoreKey(), DataSource.Remote
    ) as List<AttributedBillingAccount>
    val accounts = billingAccounts.filter { account ->
        account.isPrivate
    }
    // Null when no account is private; loadAccounts then ignores the bytes, since an item's
    // accountId is a non-null String and never equals null.
    val accountId = accounts.firstOrNull()?.account?.identifier
    val profile = userAccount?.userData?.image
    userInfoChannel.emit(Pair<String?,ByteArray?>(accountId, profile))
}
