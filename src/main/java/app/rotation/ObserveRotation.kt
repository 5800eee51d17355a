/*
 * Feeds every value from the rotation provider's stream into the view model as its heading.
 */
package app.rotation

class ObserveRotation(private val viewModel: RotationViewModel) {
    suspend operator fun invoke() {
        viewModel.rotationProvider.sender.collect { update ->
            viewModel.updateState(heading = update as Int?)
        }
    }
}
