@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package node

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias NodeOps = androidx.compose.ui.node.ComposeUiNode.Companion
typealias NodeSetters = androidx.compose.ui.node.ComposeUiNode.Companion
typealias UiNodeSetters = androidx.compose.ui.node.ComposeUiNode.Companion
