package app.collection

// Renamed names of Compose runtime and androidx.collection containers, joined to the library classes.
typealias ObjectVector<T> = androidx.compose.runtime.collection.MutableVector<T>
typealias SnapshotSet<E> = androidx.collection.MutableScatterSet<E>
