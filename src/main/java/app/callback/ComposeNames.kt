@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.callback

// Renamed names of Compose runtime classes, joined to the library classes.
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias Applier = androidx.compose.runtime.Applier<*>
typealias CompositionLocal<T> = androidx.compose.runtime.CompositionLocal<T>
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
typealias IntStateHolder = androidx.compose.runtime.MutableIntState
typealias NodeApplier<N> = androidx.compose.runtime.Applier<N>
typealias SnapshotStateValue<T> = androidx.compose.runtime.MutableState<T>
typealias EmptySlot = androidx.compose.runtime.Composer.Companion
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
typealias SnapshotMutableState<T> = androidx.compose.runtime.snapshots.SnapshotMutableState<T>
