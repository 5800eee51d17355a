/*
 * Casts the given view model to CommunityViewModel and does nothing else.
 */
package app.communities

import ui.state.BaseViewModel

internal class ViewModelBinder() : (BaseViewModel) -> Unit {
    override operator fun invoke(vm: BaseViewModel) {
        vm as CommunityViewModel
    }
}
