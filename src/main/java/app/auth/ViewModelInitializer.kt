/*
 * Casts the given view model to AuthViewModel; any other type throws ClassCastException.
 */
package app.auth

import ui.state.BaseViewModel

class ViewModelInitializer : (BaseViewModel) -> Unit {
    override fun invoke(viewModel: BaseViewModel) {
        viewModel as AuthViewModel
    }
}
