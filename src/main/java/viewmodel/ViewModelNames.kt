package viewmodel

/** The activities' name for a lazy view model paired with its initializer (ThemedActivity.pendingObservers). */
typealias ViewModelBinding<T> = ui.state.DeferredViewModelInitialization<T>
