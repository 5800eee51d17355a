package disposables

// Renamed RxJava 2 classes, joined to the library classes.
typealias Handle = io.reactivex.disposables.Disposable
