package O1

// Renamed names of androidx concurrent-futures classes, joined to the library classes.
typealias FutureCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias FutureResolver<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
typealias i<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias j_2<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
typealias m_2<V> = androidx.concurrent.futures.ResolvableFuture<V>
