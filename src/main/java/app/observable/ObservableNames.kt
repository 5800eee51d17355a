package app.observable

// Renamed names of RxJava 2 classes, joined to the library classes.
typealias Emitter<T> = io.reactivex.ObservableEmitter<T>
