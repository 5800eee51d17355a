package app.voucher

/**
 * Loads the spendings of the given billing account and emits those that have transactions.
 */
suspend fun VouchersViewModel.filterSpendings(billingAccountId: String) {
    spendingProvider.id = billingAccountId
    val spendings = spendingProvider.fetchSpendings(0, 12)
    // Spendings with no transactions are dropped, and the event is still emitted when none remain.
    val spendingsWithTransactions = spendings.filter { it.transactions.isNotEmpty() }
    events.emit(Pair(billingAccountId, spendingsWithTransactions))
}
