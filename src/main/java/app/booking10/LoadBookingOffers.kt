package app.booking10

import app.billing.result.BillingResultEmpty
import app.booking.creation.BookingCreationBilling
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads and aggregates billing offers and payment service provider details.
 *
 * This helper builds a [BookingCreationBilling] state object.
 * It attempts to select the best offer based on the last used billing account and credit billing
 * accounts while fetching the user's payment capabilities. Returns null if the own offer is empty.
 */
internal suspend fun BookingViewModel.loadBookingOffers(
    tspId: String,
    billingAccounts: List<BillingAccount>,
): BookingCreationBilling? = coroutineScope {
    // Only the first own account counts as preferred. With no own accounts this is null, and
    // fetchCreditOffer then returns null.
    val preferred = billingAccountsForBooking?.own?.firstOrNull()

    // The three lookups are independent and run concurrently on the IO dispatcher. coroutineScope
    // waits for all of them and cancels the rest if one throws.
    val creditOfferDeferred = async(Dispatchers.IO) {
        fetchCreditOffer(preferred = preferred, tspId = tspId)
    }

    val selectedOfferDeferred = async(Dispatchers.IO) {
        selectLastUsedBillingAccount(billingAccounts, preferred, tspId)
    }
    val pspDeferred: Deferred<UserAccount.Psp?> = async(Dispatchers.IO) {
        loadUserPsp(billingAccounts = billingAccounts)
    }

    val creditOffer = creditOfferDeferred.await()
    // An empty own offer aborts the whole load. coroutineScope still waits for the other lookups
    // before returning.
    if (creditOffer == BillingResultEmpty) return@coroutineScope null
    // An offer for the last-used account takes priority over the credit offer.
    val bestOffer = selectedOfferDeferred.await() ?: creditOffer
    val userPsp = pspDeferred.await()

    val offer = bestOffer?.let { BookingUiMapper.getBillingOffer(it) }
    // The id is stored so the next load can reselect this account.
    offer?.billingAccount?.identifier?.let { bookingProvider.setLastUsedBillingAccountId(it) }

    BookingCreationBilling(
        billingOfferSelected = offer,
        psp = userPsp,
        canAddPaymentMethods = userPsp != null && FlavorConfig.get().payment.enabled,
        billingOfferOwn = creditOffer?.let { BookingUiMapper.getBillingOffer(it) },
    )
}
