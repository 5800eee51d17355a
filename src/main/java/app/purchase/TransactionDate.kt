package app.purchase

import java.time.LocalDate

/** The day a group of a month's transactions took place (the key of [MonthlyTransactions]' inner groups). */
data class TransactionDate(val date: LocalDate)
