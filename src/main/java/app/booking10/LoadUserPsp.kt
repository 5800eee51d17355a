package app.booking10

import app.account2.UserRepository
import app.store3.DataSource
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.UserAccount

/**
 * Retrieves the user's Payment Service Provider (PSP) details if applicable.
 *
 * This helper returns null if payments are disabled in the config or if there are no
 * non-shared billing accounts. Otherwise, it queries the user repository for account information.
 */
internal suspend fun BookingViewModel.loadUserPsp(
    billingAccounts: List<BillingAccount>,
): UserAccount.Psp? {
    if (!FlavorConfig.get().payment.enabled) return null
    // Shared accounts alone need no user PSP. An empty list also returns here, since all() is true
    // on empty.
    if (billingAccounts.all { it.shared }) return null

    // The account is queried from the remote source. A null account yields a null PSP.
    return (userProvider as UserRepository).queryUserAccount(preferredDataSource = DataSource.Remote)?.psp
}
