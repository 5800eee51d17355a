/*
 * Stores the arguments of a spending summary and, when invoked as a composable, renders
 * SpendingsSummary with them, passing the stored date as its minimum date.
 */
package app.purchase

import androidx.compose.runtime.Composable
import app.dispatch9.CallbackDispatcher
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

class SpendingsListLambda(
    val spendings: List<Spendings>,
    val currency: Currency,
    val category: String,
    val total: Double,
    val date: OffsetDateTime,
    val onDocumentClick: CallbackDispatcher
) {
    @Composable
    operator fun invoke() = spendings.SpendingsSummary(
        currency = currency,
        category = category,
        total = total,
        minDate = date,
        onDocumentClick = onDocumentClick
    )
}
