/*
 * Maps billing results and payment methods to what the booking screens display. getBillingOffer
 * unwraps an offer, and getPriceDescription picks a string resource by product type and by whether
 * a price exists. toConfirmations maps each payment method through toConfirmation, which fills a
 * PaymentMethodBookingConfirmation from three private helpers for icon, title and subtitle. Every
 * string is read through AppContextHolder.context, and each helper chooses its result with a when
 * on the payment method type.
 */
package app.booking10

import app.billing.result.BillingOfferResult
import app.billing.result.BillingResult
import app.format.formatBankDetails
import app.booking3.formatName as formatCardLabel
import com.quavatra.biz.api.msc.model.BillingOffer
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.ProductType
import app.availability3.AppContextHolder

object BookingUiMapper {
    /**
     * Any result that is not a BillingOfferResult gives null; BillingAccountSelector then stores a
     * null selected offer.
     */
    fun getBillingOffer(billingResult: BillingResult): BillingOffer? {
        return (billingResult as? BillingOfferResult)?.offer
    }

    /**
     * Only whether price is null matters; none of its fields are read.
     */
    fun getPriceDescription(productType: ProductType?, price: Price?): String {
        // There is no else branch, so a new ProductType value will not compile until it gets a
        // branch here. A null type shares the ITEM strings. Each type shows one string when
        // a price exists and another when it is null.
        return when (productType) {
            null,
            ProductType.ITEM -> if (price != null) {
                AppContextHolder.context.getString(2131886410)
            } else {
                AppContextHolder.context.getString(2131886418)
            }
            ProductType.PARKING -> if (price != null) {
                AppContextHolder.context.getString(2131886411)
            } else {
                AppContextHolder.context.getString(2131886419)
            }
            ProductType.RIDE -> if (price != null) {
                AppContextHolder.context.getString(2131886412)
            } else {
                AppContextHolder.context.getString(2131886420)
            }
            ProductType.ROOM -> if (price != null) {
                AppContextHolder.context.getString(2131886414)
            } else {
                AppContextHolder.context.getString(2131886422)
            }
            ProductType.TICKET -> if (price != null) {
                AppContextHolder.context.getString(2131886415)
            } else {
                AppContextHolder.context.getString(2131886423)
            }
            ProductType.VEHICLE_ON_DEMAND -> if (price != null) {
                AppContextHolder.context.getString(2131886417)
            } else {
                AppContextHolder.context.getString(2131886425)
            }
            ProductType.VEHICLE -> if (price != null) {
                AppContextHolder.context.getString(2131886416)
            } else {
                AppContextHolder.context.getString(2131886424)
            }
            ProductType.RIDE_SHARING -> if (price != null) {
                AppContextHolder.context.getString(2131886413)
            } else {
                AppContextHolder.context.getString(2131886421)
            }
        }
    }

    /**
     * Keeps input order and size; an empty list gives an empty list.
     */
    fun toConfirmations(paymentMethods: List<PaymentMethod>): List<PaymentMethodBookingConfirmation> = paymentMethods.map { toConfirmation(it) }
    /**
     * reference and type are copied straight from the payment method; the other three fields come
     * from the helpers below.
     */
    fun toConfirmation(paymentMethod: PaymentMethod): PaymentMethodBookingConfirmation =
        PaymentMethodBookingConfirmation(
            reference = paymentMethod.reference,
            iconRes = getPaymentMethodIcon(paymentMethod),
            title = getPaymentMethodTextPrimary(paymentMethod),
            subtitle = getPaymentMethodTextSecondary(paymentMethod),
            type = paymentMethod.type,
        )
    /**
     * A card whose details or brand is null, or whose brand is not listed, gets the card else
     * icon. A type other than CARD, BANK or PAYPAL gets the same id as an UNKNOWN-brand card.
     */
    private fun getPaymentMethodIcon(paymentMethod: PaymentMethod): Int = when (paymentMethod.type) {
        PaymentMethod.Type.CARD -> when (paymentMethod.cardDetails?.brand) {
            PaymentMethodCardDetails.Brand.AMEX -> 2131165798
            PaymentMethodCardDetails.Brand.MASTERCARD -> 2131165807
            PaymentMethodCardDetails.Brand.VISA -> 2131165812
            PaymentMethodCardDetails.Brand.UNKNOWN -> 2131165811
            else -> 2131166067
        }
        PaymentMethod.Type.BANK -> 2131165800
        PaymentMethod.Type.PAYPAL -> 2131165805
        else -> 2131165811
    }
    private fun getPaymentMethodTextPrimary(method: PaymentMethod): String? = when (method.type) {
        // A card with no details gets an empty title, not null. Bank text comes from
        // formatBankDetails, and any other type has no title.
        PaymentMethod.Type.CARD -> method.cardDetails?.let { formatCardLabel(it.brand?.name, it.last4) } ?: ""
        PaymentMethod.Type.PAYPAL -> AppContextHolder.context.getString(2131888626)
        PaymentMethod.Type.BANK -> formatBankDetails(method.bankDetails)
        else -> null
    }
    /**
     * Only CARD and BANK methods have a subtitle, the holder from their details; it is null when
     * those details are missing.
     */
    private fun getPaymentMethodTextSecondary(method: PaymentMethod): String? = when (method.type) {
        PaymentMethod.Type.CARD -> method.cardDetails?.holder
        PaymentMethod.Type.BANK -> method.bankDetails?.holder
        else -> null
    }
}
