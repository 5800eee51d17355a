package concurrent

// Renamed androidx.concurrent-futures classes, joined to the library classes.
typealias FutureCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias FutureResolver<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
