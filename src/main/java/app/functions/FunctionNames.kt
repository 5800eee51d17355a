package app.functions

// Renamed name of the Kotlin continuation interface, joined to the library interface.
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
