package M0

// Obfuscated names of Compose classes, joined to the library classes.
typealias w_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver
