/*
 * Requests a billing offer with no reference for the first own billing account and the booked
 * product. It then stores the result as the own offer, along with its payment methods, and shows
 * the billing account selection screen.
 */
package app.booking10

import app.billing.result.BillingResultEmpty
import kotlinx.coroutines.flow.update

class SearchMode(private val viewModel: BookingViewModel,) {
    suspend fun run() {
        // When there is no own account or no product reference, the method returns without
        // changing the state.
        val account = viewModel.billingAccountsForBooking?.own?.firstOrNull()?.identifier ?: return
        val product =
            viewModel.uiState.value.productToBeBooked?.product?.productReference ?: return
        val billingOffer = viewModel.requestBillingOffer(account, product, null)

        // An empty result marks that there is no valid billing account and leaves billing and the
        // screen as they were.
        if (billingOffer == BillingResultEmpty) {
            viewModel.setNoValidBillingAccount()
            return
        }

        val offerChoice = billingOffer.getBillingOffer()
        val state = viewModel.uiState.value
        // Only follow the new offer if the user had not picked a different one than the own offer
        val billing =
            state.billing?.copy(
                billingOfferSelected =
                    if (state.billing.billingOfferSelected == state.billing.billingOfferOwn) offerChoice
                    else state.billing.billingOfferSelected,
                paymentMethods = offerChoice?.paymentMethods?.toConfirmations(),
                billingOfferOwn = offerChoice,
            )
        viewModel.uiState.update {
            it.copy(
                billing = billing,
                displayedScreen = BookingStep.SELECT_BILLING_ACCOUNT,
            )
        }
    }
}
