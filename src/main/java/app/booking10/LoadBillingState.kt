/*
 * Loads the billing accounts that may pay for a booking of the product's TSP and builds the
 * billing step of the booking UI state. Own and shared accounts are merged; if there are none, or
 * loadBookingOffers returns null, setNoValidBillingAccount is called. Otherwise the selected offer
 * decides whether a shared account or an own payment method is preselected, the screen switches to
 * SELECT_BILLING_ACCOUNT, and the summary price is set when the choice is unambiguous.
 * billingAccountsForBooking must be stored first, because loadBookingOffers reads it.
 */
package app.booking10

import app.booking9.BookingRepositoryImpl
import com.quavatra.biz.api.msc.model.BillingAccountsForBooking
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.update

/**
 * Helper method to load the billing accounts to use to create a booking filtered among
 * user own billing accounts, and single billing accounts that user wants to share.
 */
internal suspend fun BookingViewModel.loadBillingState(
    product: Product,
    tspId: String,
) {
    // fetch the billing accounts that can pay for a booking of the product's TSP
    val repository = bookingProvider as BookingRepositoryImpl
    val productTspId = product.tspId

    // save state
    billingAccountsForBooking = repository.errorHandler.callSafely<BillingAccountsForBooking?>(
        null,
    ) {
        repository.requestBillingAccountsForBooking(productTspId)
    }

    // Own accounts come first and null lists count as empty, so 1 own and 2 shared accounts give
    // 3.
    val billingAccounts = billingAccountsForBooking?.own.orEmpty() +
            billingAccountsForBooking?.shared.orEmpty()
    if (billingAccounts.isNullOrEmpty()) { // no valid billing accounts
        setNoValidBillingAccount()
    } else {
        loadBookingOffers(tspId, billingAccounts)?.let { billingOffers ->

            val selectedSharedBillingAccount = billingAccountsForBooking?.shared?.firstOrNull {
                // A shared account is preselected only when the selected offer's account
                // identifier matches one of the shared accounts.
                billingOffers.billingOfferSelected?.billingAccount?.identifier == it.identifier
            }
            val paymentMethod = billingOffers.billingOfferOwn?.paymentMethods?.run {
                // With a shared account chosen, no payment method is preselected; otherwise the
                // preferred method is taken, falling back to the first listed.
                if (selectedSharedBillingAccount == null) {
                    firstOrNull {
                        it.reference == billingOffers.billingOfferSelected?.preferredPaymentMethodReference
                    } ?: firstOrNull()
                } else {
                    null
                }
            }

            // Update the state
            _uiState.update { uiState ->
                uiState.copy(
                    billing = billingOffers.copy(
                        selectedPaymentMethod = paymentMethod?.toConfirmation(),
                        selectedSharedAccount = selectedSharedBillingAccount,
                        sharedAccounts = billingAccountsForBooking?.shared,
                        ownAccount = billingAccountsForBooking?.own?.firstOrNull(),
                        paymentMethods = billingOffers.billingOfferOwn?.paymentMethods?.toConfirmation(),
                    ),
                    displayedScreen = BookingStep.SELECT_BILLING_ACCOUNT,
                )
            }
            // Reads the state just written, comparing the two offers with ==.
            val isOwnOfferSelected =
                _uiState.value.billing?.billingOfferSelected == _uiState.value.billing?.billingOfferOwn
            val hasSinglePaymentMethod = _uiState.value.billing?.paymentMethods?.size == 1
            // One account with the own offer selected and two payment methods leaves the price
            // unset, because a method still has to be picked.
            if (billingAccounts.size == 1 &&
                (!isOwnOfferSelected || hasSinglePaymentMethod)
            ) { // update booking summary price
                updateBookingSummary(
                    productType = product.productType,
                    rideSharingDetails = product.rideSharingDetails,
                    estimatedCost = uiState.value.billing?.billingOfferSelected?.priceToPay,
                    isFixedRate = true,
                )
            }
        } ?: run {
            setNoValidBillingAccount()
        }
    }
}
