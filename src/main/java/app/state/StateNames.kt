package app.state

// Renamed names of library classes (Compose animation, RxJava 2, Arrow optics), joined to the library classes.
typealias StateEmitter<T> = io.reactivex.ObservableEmitter<T>
typealias StateCopy<A> = arrow.optics.Copy<A>
