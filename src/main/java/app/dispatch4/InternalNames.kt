@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dispatch4

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias DispatchEntry = androidx.compose.runtime.snapshots.ReadonlySnapshot
typealias DispatchRequest = androidx.compose.runtime.snapshots.SnapshotIdSet
typealias StateObjectImpl = androidx.compose.runtime.snapshots.StateObjectImpl
