@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n1

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias j_2 = androidx.compose.ui.node.ComposeUiNode.Companion
typealias a_2 = androidx.compose.ui.node.AlignmentLinesOwner
typealias e_2 = androidx.compose.ui.node.NodeCoordinator.Companion
typealias f0_2 = androidx.compose.ui.node.NodeCoordinator
typealias s0<T> = androidx.compose.ui.node.Ref<T>
