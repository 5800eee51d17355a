/*
 * Builds the price, distance and energy strings for a payment summary and shows them in a rounded
 * colored container. Each derived value is memoized with remember and recomputed only when its
 * input changes.
 */
package app.account5

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import com.quavatra.android.fluidhub.common.config.BillingCategoryMapping
import com.quavatra.biz.api.msc.model.LabeledMultiPrice
import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import app.format.DisplayFormatter
import app.units.MeasureFormatter
import app.payment4.PaymentDetailsContent
import app.compose.util.styledText
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun showPrice(
    price: LabeledMultiPrice?,
    info: PaymentMethodInfo?,
    configuredBillingCategories: BillingCategoryMapping,
    energy: Int?,
    distance: Int?
) {
    // Takes only the first price; the symbol comes from java.util.Currency for the current default
    // locale and is null when there are no prices.
    val symbol = remember(price?.prices) {
        price?.prices?.firstOrNull()?.currency?.let {
            Currency.getInstance(it.code).symbol
        }
    }

    // Removes every single character equal to the symbol, so a price formatted as "12.50 €"
    // becomes "12.50"; a symbol longer than one character matches no single character and stays in
    // place.
    val formatted = remember(price?.prices) {
        price?.prices?.firstOrNull()
            ?.let {
                DisplayFormatter.formatPrice(it, true)
            }
            ?.filter { it.toString() != symbol }
            ?.trim()
            ?.toString()
    }
    // Yields a pair of number text and short unit name, with at most two fraction digits, so
    // 1.2345 is shown as "1.23".
    val distanceParts = remember(distance) {
        distance?.let {
            val measure = MeasureFormatter.toMeasure(it)
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            numberFormat.maximumFractionDigits = 2
            numberFormat.format(measure.number) to MeasureFormat.getInstance(
                Locale.getDefault(),
                MeasureFormat.FormatWidth.SHORT
            ).getUnitDisplayName(measure.unit)
        }
    }

    // The energy value is always paired with the kilocalorie unit name.
    val energyParts = remember(energy) {
        energy?.let {
            val unit = MeasureUnit.KILOCALORIE
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            numberFormat.maximumFractionDigits = 2
            numberFormat.format(it) to MeasureFormat.getInstance(
                Locale.getDefault(),
                MeasureFormat.FormatWidth.SHORT
            ).getUnitDisplayName(unit)
        }
    }
    // && binds tighter than ||, so the box appears when both price and info are present, or when
    // energy or distance is present on its own.
    if (
        price != null && info != null || energy != null
        || distance != null
    ) {
        styledText(
            colorFill = colorResource(2131034198),
            shape = RoundedCornerShape(6)
        ) {
            PaymentDetailsContent(
                price, info, configuredBillingCategories, distance, energy,
                formatted, symbol, distanceParts, energyParts
            )
        }
    }
}
