package util

/** A lazy value for single-threaded (main-thread) use: kotlin's lazy without synchronization. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
