package compose

import androidx.lifecycle.ViewModel

/**
 * The view model the view-model factory builds for this key (ServiceFactory id 95); it takes no dependencies and no
 * screen reads a member of it.
 */
class ComposeScreenViewModel : ViewModel()
