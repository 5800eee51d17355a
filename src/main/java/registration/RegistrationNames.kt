package registration

/** A lazy view model paired with its initializer (ThemedActivity.pendingObservers), under the route screen's name. */
typealias ViewModelRegistration<T> = ui.state.DeferredViewModelInitialization<T>
