package placeholders

// Names of RxJava 3 classes, joined to the library classes.
typealias EmptyHandle = io.reactivex.rxjava3.internal.disposables.EmptyDisposable
