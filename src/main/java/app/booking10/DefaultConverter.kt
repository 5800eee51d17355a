/*
 * Requests a billing offer for the first own billing account and the product to be booked, passing
 * the given reference. It then stores that offer in billing and moves to the booking summary.
 */
package app.booking10

import app.billing.result.BillingResultEmpty
import kotlinx.coroutines.flow.update

class DefaultConverter(private val viewModel: BookingViewModel, private val reference: String,) {
    suspend fun run() {
        val account =
            viewModel.billingAccountsForBooking?.own?.firstOrNull()?.identifier ?: return
        val product =
            viewModel.uiState.value.productToBeBooked?.product?.productReference
                ?: return
        val request =
            viewModel.requestBillingOffer(
                account,
                product,
                reference,
            )
        // An empty result marks the account as not valid instead of changing billing.
        if (request == BillingResultEmpty) {
            viewModel.setNoValidBillingAccount()
            return
        }
        val offerSelected = request.getBillingOffer()
        // The chosen offer becomes both the selected and the own offer
        val billing =
            viewModel.uiState.value.billing?.copy(
                billingOfferSelected = offerSelected,
                billingOfferOwn = offerSelected,
            )
        // Billing is copied from the current value before this update, so a null billing stays
        // null.
        viewModel.uiState.update {
            it.copy(
                billing = billing,
                displayedScreen = BookingStep.BOOKING_SUMMARY,
            )
        }
    }
}
