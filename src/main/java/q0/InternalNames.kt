@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package q0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias h_2 = androidx.compose.material.AnchoredDragFinishedSignal
typealias i1_2 = androidx.compose.material.DefaultSwitchColors
