package app.rotation

class ObserveRotation(private val viewModel: RotationViewModel) {
    suspend operator fun invoke() {
        // Suspends while the flow runs and ends when viewModelScope is cancelled.
        viewModel.rotationProvider.flow.collect { update ->
            viewModel.updateState(heading = update.rotation)
        }
    }
}
