/*
 * Casts the view model to AuthViewModel and throws ClassCastException otherwise.
 */
package app.auth2

import ui.state.BaseViewModel

private class ViewModelConsumer: (BaseViewModel) -> Unit {
    override fun invoke(vm: BaseViewModel) {
        vm as AuthViewModel
    }
}
