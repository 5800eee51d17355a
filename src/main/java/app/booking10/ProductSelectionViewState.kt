/*
 * Stores the given account id as the last used billing account through the booking repository
 * implementation.
 */
package app.booking10

import app.booking9.BookingRepositoryImpl

class ProductSelectionViewState(
    private val viewModel: BookingViewModel,
    private val accountId: String,
) {
    suspend fun run() {
        (viewModel.bookingProvider as BookingRepositoryImpl).setLastUsedBillingAccountId(accountId)
    }
}
