/*
 * Applies a chosen billing account to the booking state. It requests an offer for the product in
 * the view model's current state. It then either marks that no valid account exists, or stores the
 * offer as the selected one and ends account selection.
 */
package app.booking10

import com.quavatra.biz.api.msc.model.BillingAccount
import app.billing.result.BillingResult
import app.billing.result.BillingResultEmpty
import app.booking9.BookingRepositoryImpl
import kotlinx.coroutines.flow.update

class BillingAccountSelector(
    private val viewModel: BookingViewModel,
    private val billingAccount: BillingAccount
) {
    suspend operator fun invoke() {
        val productTypeView = viewModel.uiState.value.productToBeBooked?.product?.productReference
        var billingResult:BillingResult? = null
        if (productTypeView != null) {
            val billingAccountId = billingAccount.identifier
            billingResult = viewModel.requestBillingOffer(
                billingAccountId,
                productTypeView,
                null
            )
        }
        // Without a product reference no request is made, so the result stays null and this check
        // passes; the selected offer is then cleared, or billing stays null if it was null.
        if (billingResult == BillingResultEmpty) {
            viewModel.setNoValidBillingAccount()
            return
        }
        val billingOffer = billingResult?.let { BookingUiMapper.getBillingOffer(it) }
        billingOffer?.billingAccount?.identifier?.let {
            (viewModel.bookingProvider as BookingRepositoryImpl).setLastUsedBillingAccountId(it)
        }
        val billing = viewModel.uiState.value.billing?.copy(
            billingOfferSelected = billingOffer
        )
        viewModel.uiState.update {
            it.copy(
                billing = billing,
                isSelectingBillingAccount = false
            )
        }
    }
}
