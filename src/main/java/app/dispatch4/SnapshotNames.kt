package app.dispatch4

// Renamed names of Compose runtime snapshot classes, joined to the library classes.
typealias DispatchResult = androidx.compose.runtime.snapshots.Snapshot
typealias ItemSet<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
typealias Snapshot = androidx.compose.runtime.snapshots.Snapshot
typealias SnapshotMutableState<T> = androidx.compose.runtime.snapshots.SnapshotMutableState<T>
typealias StateRecord = androidx.compose.runtime.snapshots.StateRecord
