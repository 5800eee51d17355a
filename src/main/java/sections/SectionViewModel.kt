package sections

import ui.state.BaseViewModel

/**
 * The profile-completion screen's section view model (ProfileDataIncompleteActivity registers it with its other
 * view models). Its callers read no member, so it adds none to [BaseViewModel].
 */
class SectionViewModel : BaseViewModel()
