@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Zf

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias z_2 = com.google.maps.android.compose.MapApplier
typealias J_2<L> = com.google.maps.android.compose.MapClickListenerNode<L>
typealias h0_2 = com.google.maps.android.compose.MarkerNode
