package observers

/** The ride-sharing screens' name for a lazy view model paired with its initializer (ThemedActivity.pendingObservers). */
typealias ViewModelObserver<T> = ui.state.DeferredViewModelInitialization<T>
