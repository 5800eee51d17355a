package app.billing.result

/**
 * What a billing-offer request gave ([BookingProvider.fetchBillingOffer]): an offer ([BillingOfferResult]), none
 * ([BillingResultEmpty]), or a refusal for lack of funds ([BillingResultConstants]).
 */
sealed class BillingResult

/** No offer could be had for the account and product; the booking flow treats it as "no valid billing account". */
object BillingResultEmpty : BillingResult() {
    override fun toString(): String = "BillingOfferUnavailable"
}

/** The server refused the offer because the billing account lacks the funds (error INSUFFICIENT_FUNDS). */
object BillingResultConstants : BillingResult() {
    override fun toString(): String = "BillingOfferInsufficientFunds"
}
