package app.booking10

import app.billing.result.BillingResult
import com.quavatra.biz.api.msc.model.BillingAccount

/**
 * Fetches a billing offer and attempts to apply a credit billing account if available.
 *
 * This helper requests a billing offer for the preferred account. If successful and
 * credit accounts are present, it fetches a second offer using the first of the available credit
 * accounts. Returns the last result, or null if the preferred account has no identifier.
 */
internal suspend fun BookingViewModel.fetchCreditOffer(
    preferred: BillingAccount?,
    tspId: String,
): BillingResult? {
    // A missing preferred account or identifier gives null rather than an empty result, so
    // loadBookingOffers does not abort on it.
    val accountId = preferred?.identifier ?: return null

    val initialResult = requestBillingOffer(accountId, tspId, null)
    // The result is returned unchanged when no offer can be mapped from it.
    val offer = BookingUiMapper.getBillingOffer(initialResult) ?: return initialResult

    if (offer.creditBillingAccounts.isNullOrEmpty()) {
        return initialResult
    }

    val creditAccountId = BookingUiMapper.getBillingOffer(initialResult)
        ?.creditBillingAccounts?.firstOrNull()?.identifier

    // This second request for the same account now carries the first credit account, and its
    // result replaces the initial one.
    return requestBillingOffer(accountId, tspId, creditAccountId)
}
