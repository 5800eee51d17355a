package app.coroutine

// Renamed names of kotlinx.coroutines classes, joined to the library classes.
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
