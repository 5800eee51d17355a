@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.dispatch4

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias DispatchEntry = androidx.compose.runtime.snapshots.ReadonlySnapshot
typealias DispatchRequest = androidx.compose.runtime.snapshots.SnapshotIdSet
typealias StateObjectImpl = androidx.compose.runtime.snapshots.StateObjectImpl
