package app.flow

// Renamed name of a kotlinx.coroutines flow interface, joined to the library interface.
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
