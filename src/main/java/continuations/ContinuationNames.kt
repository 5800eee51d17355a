package continuations

// Renamed name of the Kotlin Continuation interface, joined to it.
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
