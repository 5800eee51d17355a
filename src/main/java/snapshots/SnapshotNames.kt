package snapshots

// Renamed Compose runtime classes, joined to the library classes.
typealias Snapshots = androidx.compose.runtime.snapshots.Snapshot.Companion
