package app.payment2

import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import com.quavatra.biz.api.msc.model.LabeledMultiPrice
import com.quavatra.biz.api.msc.model.PaymentMethodInfo

/**
 * Data for the payment card in the booking detail screen.
 *
 * @param totalLabeledMultiPrice is the total price of the booking.
 * @param paymentMethodInfos is a list of the payment information.
 * @param onShowReceiptClickAction is the action to be performed to show the receipt.
 * @param effectiveCosts is the effective costs of the booking.
 */
data class BookingDetailPaymentCard(
    val totalLabeledMultiPrice: LabeledMultiPrice?,
    val paymentMethodInfos: MutableList<PaymentMethodInfo?>?,
    val onShowReceiptClickAction: ((Any?) -> Unit)?,
    val effectiveCosts: EffectiveCostsDetails?
)
