/*
 * Stores everything the category usage screen needs and, when invoked as a composable, renders
 * UsageScreen on the category with the add action, spendings, currency, title, total, date,
 * monthly transactions keyed by string, and the document and item callbacks.
 */
package app.purchase

import androidx.compose.runtime.Composable
import app.booking10.BookingActionDispatcher
import app.favorites2.DispatchingCallback
import app.dispatch9.CallbackDispatcher
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

class SpendingsPageLambda(
    val category: String,
    val onAdd: BookingActionDispatcher,
    val spendings: List<Spendings>,
    val currency: Currency,
    val title: String,
    val total: Double,
    val date: OffsetDateTime,
    val monthly: Map<String, MonthlyTransactions>,
    val onDocumentClick: CallbackDispatcher,
    val onItemAction: DispatchingCallback
) {
    /**
     * onAdd goes positionally right after the category receiver; the other arguments are named.
     */
    @Composable
    operator fun invoke() = category.UsageScreen(
        onAdd,
        spendings = spendings,
        currency = currency,
        title = title,
        total = total,
        date = date,
        monthly = monthly,
        onDocumentClick = onDocumentClick,
        onItemAction = onItemAction
    )
}
