package app.flowops

// Renamed names of RxJava 2 classes, joined to the library classes.
typealias ConnectEmitter<T> = io.reactivex.ObservableEmitter<T>
