package app.ui.snapshot

// Renamed names of Compose runtime state classes, joined to the library classes.
typealias SnapshotState<T> = androidx.compose.runtime.MutableState<T>
