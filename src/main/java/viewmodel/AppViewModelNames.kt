package viewmodel

/** NewsListActivity's config: the view model with no state of its own (DI id 38), never bound to the layout. */
typealias AppViewModel = ui.state.ViewModelBase2
