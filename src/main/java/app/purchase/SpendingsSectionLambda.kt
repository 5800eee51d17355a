/*
 * Renders TotalBalance for a spendings list when invoked as a composable, passing the title where
 * SpendingsGroupContent passes the category.
 */
package app.purchase

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings

class SpendingsSectionLambda(
    val spendings: List<Spendings>,
    val amount: Double,
    val currency: Currency,
    val title: String
) {
    @Composable
    operator fun invoke() = spendings.TotalBalance(
        amount, currency, title
    )
}
