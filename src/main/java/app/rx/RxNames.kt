package app.rx

// Renamed names of RxJava 3 observer interfaces, joined to the library interfaces.
typealias MaybeObserver<T> = io.reactivex.rxjava3.core.MaybeObserver<T>
typealias SingleObserver<T> = io.reactivex.rxjava3.core.SingleObserver<T>
