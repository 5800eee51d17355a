package app.booking10

import app.billing.result.BillingResult
import app.booking9.BookingRepositoryImpl
import com.quavatra.biz.api.msc.model.BillingAccount

/**
 * Selects a previously used billing account if it exists and is different from the currently
 * preferred account.
 *
 * This helper attempts to retrieve the last used billing account identifier from shared storage
 * and fetches its associated offer if valid.
 */
internal suspend fun BookingViewModel.selectLastUsedBillingAccount(
    billingAccounts: List<BillingAccount>,
    preferred: BillingAccount?,
    tspId: String,
): BillingResult? {
    val bookingRepo = bookingProvider as BookingRepositoryImpl
    // Without a stored id there is nothing to reselect, so the caller falls back to the credit
    // offer.
    val lastUsedId = bookingRepo.preferencesStore.preferences.getString("lastUsedBillingAccountId", null)
        ?: return null

    // The preferred account is skipped because fetchCreditOffer already requests its offer.
    // Returns null when the stored id matches none of the given accounts.
    return billingAccounts
        .firstOrNull { it.identifier == lastUsedId && it.identifier != preferred?.identifier }
        ?.let { lastUsed -> requestBillingOffer(lastUsed.identifier, tspId, null) }
}
