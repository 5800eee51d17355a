/*
 * Renders AllowanceInfo for a spendings list when invoked as a composable, with the category,
 * currency, total and date that SpendingsGroupContent passes it.
 */
package app.purchase

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import java.time.OffsetDateTime

class SpendingsTotalLambda(
    val spendings: List<Spendings>,
    val category: String,
    val currency: Currency,
    val total: Double,
    val date: OffsetDateTime
) {
    @Composable
    operator fun invoke() = spendings.AllowanceInfo(
        category,
        currency,
        total,
        date
    )
}
