package viewmodel

/** The activities' name for a lazy view model paired with its initializer (ThemedActivity.pendingObservers). */
typealias ViewModelBinding<T> = ui.state.DeferredViewModelInitialization<T>

/** The monitor screens' name for the view model with no state of its own (DI id 38). */
typealias ViewModelBase = ui.state.ViewModelBase2
