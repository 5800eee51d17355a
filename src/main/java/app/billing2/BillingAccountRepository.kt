package app.billing2

import android.os.LocaleList
import app.auth3.AuthGateway
import app.store3.StoreEntityCache
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount
import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.BillingAccounts
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import app.errors.ErrorHandler
import app.billing.result.BillingAccountProvider
import api.msc.client.ParamList
import app.msc.service.BillingApi
import app.ui.model.ProcessResult

/**
 * This class provides access to data related to BillingAccounts.
 * */

class BillingAccountRepository(
    internal val tokenProvider: AuthGateway,
    internal val billingApi: BillingApi,
    private val errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase,
) : BillingAccountProvider {

    /**
     * Cache for billing accounts. By-id lookups go through fetchById, which refetches the whole
     * list, and failures are passed to errorHandler.
     */
    val billingAccountStore = StoreEntityCache(
        "billingaccounts",
        AttributedBillingAccount::class.java,
        BillingAccountMapper.labelledAccountMapper as (Any?) -> GroupedStoreKey,
        fluidGoDatabase,
        ::fetchBillingAccounts,
        ::fetchById,
        errorHandler::performErrorHandling
    )

    /**
     * Voucher accounts use a separate cache name, so voucher entries never mix with billing
     * entries even though both hold AttributedBillingAccount.
     */
    val voucherAccountStore = StoreEntityCache(
        "voucheraccounts",
        AttributedBillingAccount::class.java,
        BillingAccountMapper.plainAccountMapper as (Any?) -> GroupedStoreKey,
        fluidGoDatabase,
        ::fetchVoucherAccounts,
        ::fetchVoucherById,
        errorHandler::performErrorHandling
    )

    /** Well, this is a pretty weird kind of getById!
     * it just gets the entire list: considering the N of accounts of a single user, it's good enough
     * Will be less helpful for list of vouchers though
     * @param id identifier.
     * @return the attributed billingAccount; throws NoSuchElementException if none matches.
     */
    private suspend fun fetchById(id: String) =
        fetchBillingAccounts().first {
            // first() throws NoSuchElementException when the id is not in the fresh list, for
            // example for an account removed on the server.
            it.account.identifier == id
        }
    /** like above but with vouchers ...
     * @param id identifier.
     * @return the attributed voucher; throws NoSuchElementException if none matches.
     */
    private suspend fun fetchVoucherById(id: String) =
        fetchVoucherAccounts().first {
            it.account.identifier == id
        }

    override suspend fun refreshAccounts() {
        this@BillingAccountRepository.billingAccountStore.clearAll()
        this@BillingAccountRepository.voucherAccountStore.clearAll()
        // clean everything, avoid stale entries: i.e. something previously present but no longer valid.
    }

    override suspend fun createBillingAccount(
        request: CreateBillingAccountRequest
    ): ProcessResult {
        // Every exception becomes a ProcessResult with an error code, falling back to UNSPECIFIED
        // when the parser finds none.
        return try {
            // Comma-separated tags in the user's preference order, for example "de-AT,en-US".
            val language =
                LocaleList
                    .getDefault()
                    .toLanguageTags()
            val token = tokenProvider.A()

            val billingAccount = billingApi.createBillingAccount(request, language, token)
            ProcessResult(billingAccount, null)
        } catch (e: Exception) {
            ProcessResult(null, ServerErrorParser.fromThrowable(e)?.errorCode ?: ErrorCode.UNSPECIFIED)
        }
    }

    /**
     * The account [billingAccountId] as the server has it now (GET billingAccounts/{id}): a billing or a voucher
     * account. Errors go to the error handler and give null.
     */
    override suspend fun getBillingAccount(billingAccountId: String): BillingAccount? =
        errorHandler.callSafely(null) { LanguageTagSyncLambda(this, billingAccountId).invoke() as BillingAccount? }

    // the key is not needed: all accounts are fetched at once
    private suspend fun fetchBillingAccounts(
        @Suppress("UNUSED_PARAMETER") key: GroupedStoreKey? = null
    ): List<AttributedBillingAccount> {
        // With billing disabled for this flavor, no request is made and the cache sees no
        // accounts.
        if (!FlavorConfig.get().billing.enabled) {
            return emptyList()
        }

        val token = tokenProvider.A()
        // Without a token an empty list is returned instead of an error.
        if (token == null) {
            return emptyList()
        }

        val language = LocaleList.getDefault().toLanguageTags()
        val response: BillingAccounts = billingApi.getBillingAccounts(null, language, token)
        // The two flags mark shared and confirmation-pending accounts. Own accounts are
        // false/false, active shared accounts true/false and pending ones true/true. A missing
        // section counts as empty.
        val own = response.own?.map { AttributedBillingAccount(it, false, false) } ?: emptyList()

        val sharedActive: List<AttributedBillingAccount> =
            response.shared?.active?.map { AttributedBillingAccount(it,true,false) } ?: emptyList()

        val shared = sharedActive + (response.shared?.confirmationPending?.map { AttributedBillingAccount(
            it,
            true,
            true
        ) } ?: emptyList())

        // Order is own, then active shared, then pending. For example, 2 own + 1 active + 1
        // pending gives 4 entries in that order.
        val accountList = own + shared
        return accountList
    }

    // the key is not needed: all voucher accounts are fetched at once
    private suspend fun fetchVoucherAccounts(
        @Suppress("UNUSED_PARAMETER") key: GroupedStoreKey? = null
    ): List<AttributedBillingAccount> {
        if (!FlavorConfig.get().billing.enabled) {
            return emptyList()
        }
        val token = tokenProvider.A()
        if (token == null) {
            return emptyList()
        }

        val categoryName = FlavorConfig.get().billing.categories.voucher

        val language = LocaleList.getDefault().toLanguageTags()
        // Same endpoint as billing accounts, restricted to the flavor's voucher category.
        val filter = ParamList(categoryName)
        val response: BillingAccounts = billingApi.getBillingAccounts(filter, language, token)
        val own = response.own?.map { AttributedBillingAccount(it, false, false) } ?: emptyList()

        val sharedActive =
            response.shared?.active?.map {
                AttributedBillingAccount(it, true, false ) } ?: listOf()

        val shared = sharedActive + (
            response.shared?.confirmationPending?.map { AttributedBillingAccount(
                it,
                true,
                true
            )} ?: emptyList()

        )
        val accountList = own + shared

        return accountList
    }

}
