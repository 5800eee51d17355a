package streamops

// Names of RxJava 2 classes, joined to the library classes.
typealias EmptyStream = io.reactivex.internal.operators.observable.ObservableEmpty
