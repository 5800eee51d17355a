/*
 * Renders a spending category's screen body inside a Box: a summary at the top, then either the
 * category limits built from the monthly transactions or a full-size empty-state view.
 */
package app.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.favorites2.DispatchingCallback
import app.dispatch9.CallbackDispatcher
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

class SpendingsScreenContent(
    val spendings: List<Spendings>,
    val currency: Currency,
    val category: String,
    val total: Double,
    val date: OffsetDateTime,
    val onDocumentClick: CallbackDispatcher,
    val monthly: Map<String, MonthlyTransactions>?,
    val onItemAction: DispatchingCallback
) {
    @Composable
    fun BoxScope.invoke() {
        Column(
            modifier = Modifier
        ) {
            spendings.SpendingsSummary(
                currency = currency,
                category = category,
                total = total,
                minDate = date,
                onDocumentClick = onDocumentClick
            )
            // A null monthly map ends in the empty state through the elvis branch below.
            monthly?.let {
                // The flattened list holds one day map per month entry, so CategoryLimits shows
                // once any entry has a month, even one with no days; no month entries at all gives
                // the empty state.
                if(monthly.values.flatMap {
                    it.transactions.values
                }.isNotEmpty()) {
                    category.CategoryLimits(
                        monthly,
                        onItemAction = onItemAction
                    )
                } else {
                    Modifier.fillMaxSize().EmptyStateView()
                }
            } ?: Modifier.fillMaxSize().EmptyStateView()
        }
    }
}
