package app.booking10

import app.billing.result.BillingResult
import com.quavatra.biz.api.msc.model.BillingOffer
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.ProductType

/** The offer of this billing result, or null (see [BookingUiMapper.getBillingOffer]). */
fun BillingResult.getBillingOffer(): BillingOffer? = BookingUiMapper.getBillingOffer(this)

/** The offer of this billing result, or null (see [BookingUiMapper.getBillingOffer]). */
fun BillingResult.toBillingOffer(): BillingOffer? = BookingUiMapper.getBillingOffer(this)

/** The price caption of this product type (see [BookingUiMapper.getPriceDescription]). */
fun ProductType?.asDisplayString(price: Price?): String = BookingUiMapper.getPriceDescription(this, price)

/** This payment method as the booking screen shows it (see [BookingUiMapper.toConfirmation]). */
fun PaymentMethod.toConfirmation(): PaymentMethodBookingConfirmation = BookingUiMapper.toConfirmation(this)

/** These payment methods as the booking screen shows them, in their order. */
fun List<PaymentMethod>.toConfirmations(): List<PaymentMethodBookingConfirmation> = BookingUiMapper.toConfirmations(this)

/** These payment methods as the booking screen shows them, in their order (the same as [toConfirmations]). */
fun List<PaymentMethod>.toConfirmation(): List<PaymentMethodBookingConfirmation> = BookingUiMapper.toConfirmations(this)
