/*
 * Draws the summary of one spending category: TotalBalance shows the headline amount with an
 * optional limit notice, and AllowanceInfo shows the line beneath it. Both branch on whether
 * categoryCode equals the voucher code. For vouchers they show the caller's amount, and
 * AllowanceInfo also shows a date. For any other category, the values come from the Spendings
 * entries in the receiver list.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.duration.DateFormatter
import app.format.formatAmount
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

/**
 * Category code that selects the voucher branch; any other code, null included, takes the
 * entry-based branch.
 */
private const val VOUCHER = "Voucher"

/**
 * A category's total: for vouchers the given [amount], otherwise the sum of what the entries spent, with a notice when
 * any entry reached its limit.
 */
@Composable
fun List<Spendings>.TotalBalance(amount: Double, currency: Currency, categoryCode: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Non-voucher totals add up the entries, so spent values 12.5 and 7.5 give 20.0, and an
        // empty list gives 0.0. Vouchers ignore the entries and show [amount] as is.
        val total = if (categoryCode != VOUCHER) sumOf { it.spent } else amount
        Text(formatAmount(total, currency), style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Medium))
        // limitReached is nullable, so only an explicit true counts and null is treated as not
        // reached. Vouchers never show the notice.
        if (categoryCode != VOUCHER && any { it.limitReached == true }) {
            Text(
                stringResource(R.string.billing_failed),
                modifier = Modifier
                    .background(colorResource(R.color.chip_background), RoundedCornerShape(10.dp))
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                color = colorResource(R.color.negative),
                style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}

/**
 * Under a category's total: the first entry's allowance and, when its balance is negative, the first entry's overdraft;
 * for vouchers the date (or an empty space) and the total [amount] instead.
 */
@Composable
fun List<Spendings>.AllowanceInfo(categoryCode: String?, currency: Currency, amount: Double, time: OffsetDateTime?) {
    val caption = MaterialTheme.typography.caption
    if (categoryCode != VOUCHER) {
        // Only the first entry feeds this line; an empty list draws nothing.
        val first = firstOrNull() ?: return
        // Leaves before drawing the Row when neither the allowance nor an overdraft would be
        // shown, so no empty row takes up space.
        if (first.allowance == null && !(first.allowanceBalance != null && first.allowanceBalance < 0.0)) return
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            first.allowance?.let {
                Text(stringResource(R.string.spending_allowance, formatAmount(it, currency)), style = caption)
            }
            // A missing balance counts as 0.0 and is not shown. A negative one is shown negated,
            // so -15.0 appears as an overdraft of 15.0.
            if ((first.allowanceBalance ?: 0.0) < 0.0) {
                Text(
                    stringResource(R.string.spending_balance_negative, formatAmount(first.allowanceBalance!! * -1, currency)),
                    style = caption
                )
            }
        }
    } else {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (time != null) {
                Text(stringResource(R.string.billing_date) + ": " + DateFormatter.formatDate(time), style = caption)
            } else {
                // Without a date, this weighted empty text takes the free width, which keeps the
                // total at the row's end.
                Text("", modifier = Modifier.weight(1f), style = caption)
            }
            Text(stringResource(R.string.billing_total) + ": " + formatAmount(amount, currency), style = caption)
        }
    }
}
