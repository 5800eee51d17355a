package flow

// Renamed name of a kotlinx.coroutines flow interface, joined to the library interface.
typealias MutableFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
