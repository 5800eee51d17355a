/*
 * Lays out one spending category as a padded column: its title, total balance, a small gap, then
 * allowance info for the date. Voucher spendings also get a receipt row that passes the spendings
 * to onDocumentClick.
 */
package app.purchase
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch9.CallbackDispatcher
import app.ui.situation.CallbackAction
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

@Composable
fun SpendingsGroupContent(
    category: String,
    spendings: List<Spendings>,
    total: Double,
    currency: Currency,
    date: OffsetDateTime,
    onDocumentClick: CallbackDispatcher?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        category.TitleText()
        spendings.TotalBalance(
            total, currency, category
        )
        Spacer(modifier = Modifier.height(2.dp))
        spendings.AllowanceInfo(
            category,
            currency,
            total,
            date
        )
        // Only the Voucher category gets the row, and the emptiness check keeps first() from
        // throwing; only the first spending's document is used.
        if(category == "Voucher" && spendings.isNotEmpty()) {
            spendings.first().document?.let {
                val text = it.documentTitleRes()?.asString()
                // A document without a title resource, or whose title resolves to null, shows no
                // row.
                text?.let {
                    TextFieldLabelRow(
                        text = text,
                        iconRes = R.drawable.ic_receipt,
                        onClick = CallbackAction(3, spendings, onDocumentClick)::invoke
                    )
                }
            }
        }
    }
}
