package app.spendings

import app.common.formatSpendingsMonth
import com.quavatra.biz.api.msc.model.Spendings

/** The period label of [spending] (SpendingAdapter's call form of app.common's Spendings.formatSpendingsMonth). */
fun formatSpendingsMonth(spending: Spendings): String = spending.formatSpendingsMonth()
