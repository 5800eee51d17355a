/*
 * Casts the given view model to ProfileViewModel; any other view model throws ClassCastException.
 */
package app.account.edit

import ui.state.BaseViewModel

class ViewModelInitializer : (BaseViewModel) -> Unit {

    override fun invoke(vm: BaseViewModel) {
        (vm as ProfileViewModel).apply {

        }
    }
}
