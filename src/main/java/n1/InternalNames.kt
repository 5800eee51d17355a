@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias j_2 = androidx.compose.ui.node.ComposeUiNode.Companion
typealias a_2 = androidx.compose.ui.node.AlignmentLinesOwner
typealias e_2 = androidx.compose.ui.node.NodeCoordinator.Companion
typealias f0_2 = androidx.compose.ui.node.NodeCoordinator
