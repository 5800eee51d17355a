package app.billing.result

import app.ui.model.ProcessResult
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest

/**
 * The user's billing and voucher accounts (DI provider 35 binds app.billing2.BillingAccountRepository, on
 * GET/POST billingAccounts).
 */
interface BillingAccountProvider {
    /**
     * Creates a billing account, e.g. by redeeming a voucher code (POST billingAccounts): the data is the new
     * account, the error its [com.quavatra.biz.api.msc.model.ErrorCode].
     */
    suspend fun createBillingAccount(request: CreateBillingAccountRequest): ProcessResult

    /** The billing or voucher account [billingAccountId], from the cache or the server; null when unknown. */
    suspend fun getBillingAccount(billingAccountId: String): BillingAccount?

    /** Forgets every cached billing and voucher account; the next read asks the server. */
    suspend fun refreshAccounts()
}
