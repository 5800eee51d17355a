package ui.state

import app.ui.event.UiEvent
import app.util.lazy.ActionOptions

/**
 * Hands an event on to a view model, where bindings, dispatchers and mappers take a callback: [kind] 0 posts its
 * argument as a navigation event ([BaseViewModel.postNavigation]), 1 as a snackbar ([BaseViewModel.postSnackbar]).
 */
class EventForwarder(
    private val viewModel: BaseViewModel,
    private val kind: Int = 0,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> viewModel.postSnackbar(value as ActionOptions)
            else -> viewModel.postNavigation(value as UiEvent)
        }
    }
}
