/*
 * Turns an amount with its currency into display text through the shared formatter, passing the
 * amount as a double, never public.
 */
package app.booking.format

import app.format.DisplayFormatter
import com.quavatra.biz.api.msc.model.AmountCurrency

/**
 * Formats an [AmountCurrency] into a price string.
 */
object AmountFormatter : (AmountCurrency) -> String {
    override fun invoke(amount: AmountCurrency): String = DisplayFormatter.formatCurrencyAmount(
        amountCents = amount.amount.toDouble(),
        currencyCode = amount.currency,
        isPublic = false,
    )
}
