package app.rotation

class ObserveDeviceLocation(private val viewModel: RotationViewModel) {
    suspend operator fun invoke() {
        // One-shot read of last location; no continuous tracking.
        val deviceLocation =
            viewModel.deviceLocationProvider.getLastLocationIfGranted()
        // When no location is returned, state stays unchanged and nothing is emitted.
        if (deviceLocation != null) {
            viewModel.updateState(location = deviceLocation)
        }
    }
}
