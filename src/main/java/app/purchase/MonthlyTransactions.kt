package app.purchase

/**
 * One year's transactions by month (1-12), each month's by day, as SpendingsViewModel.groupByMonth builds them.
 */
data class MonthlyTransactions(
    val transactions: Map<Int, Map<TransactionDate, List<TransactionReceipt>>>
)
