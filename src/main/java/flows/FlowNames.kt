package flows

// Names of kotlinx.coroutines flow classes, joined to the library classes.
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
