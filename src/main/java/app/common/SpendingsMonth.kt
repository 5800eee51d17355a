package app.common

import app.core.AppContext
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Spendings
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The period of these spendings as the screens title it: the current-month label for this month, else the full month
 * name in the default locale and the year (month 3 of 2025 gives "March 2025"), as the compiled screens' period label
 * (formatSpendingsPeriod) did.
 */
fun Spendings.formatSpendingsMonth(): String {
    val now = LocalDate.now()
    if (now.monthValue == month && now.year == year) {
        return AppContext.context.getString(R.string.spending_period_current_month)
    }
    return now.withMonth(month).month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + year
}
