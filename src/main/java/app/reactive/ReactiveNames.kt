package app.reactive

// Renamed names of RxJava 2 and Reactive Streams classes, joined to the library classes.
typealias FlowSource<T> = io.reactivex.Flowable<T>
typealias StreamPublisher<T> = org.reactivestreams.Publisher<T>
