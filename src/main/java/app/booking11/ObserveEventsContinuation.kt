/*
 * Feeds every value of the view model's encryptionKeys flow into a BookingDataHandler built with
 * 0.
 */
package app.booking11

internal suspend fun observeEvents(
    viewModel: BookingMapViewModel,
) {
    viewModel.encryptionKeys.collect(BookingDataHandler(viewModel, 0))
}
