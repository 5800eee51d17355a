/*
 * Hands every location from the device location provider to a BookingDataHandler built with 1.
 */
package app.booking11

internal suspend fun collectFlow(
    viewModel: BookingMapViewModel,
) {
    val locationFlow = viewModel.deviceLocationProvider.observeLocation()
    locationFlow.collect(BookingDataHandler(viewModel, 1))
}
