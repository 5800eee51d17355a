package app.coroutines

// Renamed kotlin stdlib coroutine classes, joined to the library classes.
typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext
