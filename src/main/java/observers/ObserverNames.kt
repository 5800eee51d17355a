package observers

/** The ride-sharing screens' name for a lazy view model paired with its initializer (ThemedActivity.pendingObservers). */
typealias ViewModelObserver<T> = ui.state.DeferredViewModelInitialization<T>

// Names of RxJava 3 classes, joined to the library classes.
typealias StreamObserver<T> = io.reactivex.rxjava3.core.Observer<T>
