/*
 * Holds the billing choices made while creating a booking: the selected offer, payment method,
 * shared or own account, available payment methods and cost center. Every field defaults to null
 * or false, so an instance can be built before any choice is known.
 */
package app.booking.creation

import app.booking10.PaymentMethodBookingConfirmation
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.BillingOffer
import com.quavatra.biz.api.msc.model.UserAccount

data class BookingCreationBilling(
    val billingOfferSelected: BillingOffer? = null,
    val selectedPaymentMethod: PaymentMethodBookingConfirmation? = null,
    val selectedSharedAccount: BillingAccount? = null,
    val sharedAccounts: List<BillingAccount>? = null,
    val ownAccount: BillingAccount? = null,
    val paymentMethods: List<PaymentMethodBookingConfirmation>? = null,
    val psp: UserAccount.Psp? = null,
    val skippedPaymentSelection: Boolean? = null,
    val canAddPaymentMethods: Boolean = false,
    val billingOfferOwn: BillingOffer? = null,
    val selectedCostCenterId: String? = null,
)
